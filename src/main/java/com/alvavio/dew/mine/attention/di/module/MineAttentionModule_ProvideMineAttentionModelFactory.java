/*
 * Supplies MineAttentionModel on demand: each get first pulls a NetworkAPI from apiProvider and
 * then passes it to the module's provide method, so nothing is built until a caller asks. The
 * static create method is what DaggerMineAttentionComponent calls to build this factory.
 */
package com.alvavio.dew.mine.attention.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.attention.mvp.model.MineAttentionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MineAttentionModule_ProvideMineAttentionModelFactory
    implements Factory<MineAttentionModel> {
  private final MineAttentionModule module;

  private final Provider<NetworkAPI> apiProvider;

  public MineAttentionModule_ProvideMineAttentionModelFactory(
      MineAttentionModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MineAttentionModel get() {
    // A null from the provide method throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideMineAttentionModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineAttentionModel> create(
      MineAttentionModule module, Provider<NetworkAPI> apiProvider) {
    return new MineAttentionModule_ProvideMineAttentionModelFactory(module, apiProvider);
  }
}
