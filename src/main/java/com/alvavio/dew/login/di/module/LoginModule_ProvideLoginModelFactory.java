/*
 * Turns LoginModule's provideLoginModel method into a Factory. On each get() it pulls a NetworkAPI
 * from the supplied provider, passes it to the module and returns the resulting model.
 */
package com.alvavio.dew.login.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.login.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginModel> {
  private final LoginModule module;

  private final Provider<NetworkAPI> apiProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * A new model is built on every call, and a null return from the module fails with a
   * NullPointerException.
   */
  @Override
  public LoginModel get() {
    return Preconditions.checkNotNull(
        module.provideLoginModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates the factory; its arguments are stored as given, without a null check here.
   */
  public static Factory<LoginModel> create(
      LoginModule module, Provider<NetworkAPI> apiProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, apiProvider);
  }
}
