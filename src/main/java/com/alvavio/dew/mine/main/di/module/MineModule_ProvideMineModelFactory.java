/*
 * Adapts MineModule.provideMineModel to a Factory. Each get() takes a NetworkAPI from the stored
 * provider at that moment, passes it to the module and rejects a null result; create is a static
 * shortcut for the constructor.
 */
package com.alvavio.dew.mine.main.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.main.mvp.model.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideMineModelFactory implements Factory<MineModel> {
  private final MineModule module;

  private final Provider<NetworkAPI> apiProvider;

  public MineModule_ProvideMineModelFactory(MineModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MineModel get() {
    // The api is fetched on every get(), not once at construction, so whether models share one
    // NetworkAPI depends on how the provider scopes it.
    return Preconditions.checkNotNull(module.provideMineModel(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineModel> create(MineModule module, Provider<NetworkAPI> apiProvider) {
    return new MineModule_ProvideMineModelFactory(module, apiProvider);
  }
}
