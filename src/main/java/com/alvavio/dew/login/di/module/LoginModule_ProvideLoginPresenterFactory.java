/*
 * Turns LoginModule's provideLoginPresenter method into a Factory. On each get() it first asks the
 * model provider for a LoginModel, then passes it to the module to build a presenter.
 */
package com.alvavio.dew.login.di.module;

import com.alvavio.dew.login.mvp.model.LoginModel;
import com.alvavio.dew.login.mvp.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Because the model provider is called on every get(), each presenter receives the model
   * instance that provider returns at that moment.
   */
  @Override
  public LoginPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The arguments are stored without checks, so a null module only fails later, when get() is
   * called.
   */
  public static Factory<LoginPresenter> create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, modelProvider);
  }
}
