/*
 * Supplies a MineSetModel on demand. Each get() pulls a NetworkAPI from its provider and hands it
 * to MineSetModule.provideMineSetSetModel, caching nothing in between.
 */
package com.alvavio.dew.mine.set.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.set.mvp.model.MineSetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineSetModule_ProvideMineSetSetModelFactory implements Factory<MineSetModel> {
  private final MineSetModule module;

  private final Provider<NetworkAPI> apiProvider;

  public MineSetModule_ProvideMineSetSetModelFactory(
          MineSetModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * As with the presenter factory, a null model returned by the module is rejected with a
   * NullPointerException rather than passed on.
   */
  @Override
  public MineSetModel get() {
    return Preconditions.checkNotNull(
            module.provideMineSetSetModel(apiProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineSetModel> create(
          MineSetModule module, Provider<NetworkAPI> apiProvider) {
    return new MineSetModule_ProvideMineSetSetModelFactory(module, apiProvider);
  }
}
