/*
 * Dagger factory behind MainModule's model binding: each get() pulls a NetworkAPI from its
 * provider, passes it to provideMainModel and rejects a null result, while create simply wraps the
 * constructor.
 */
package com.alvavio.dew.main.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.main.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 注入工厂类  对应@Provides标注
 */
public final class MainModule_ProvideMainModelFactory
    implements Factory<MainModel> {
  private final MainModule module;

  private final Provider<NetworkAPI> apiProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MainModel get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // consumers never receive a null model.
    return Preconditions.checkNotNull(
        module.provideMainModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainModel> create(MainModule module, Provider<NetworkAPI> apiProvider) {
    return new MainModule_ProvideMainModelFactory(module, apiProvider);
  }
}
