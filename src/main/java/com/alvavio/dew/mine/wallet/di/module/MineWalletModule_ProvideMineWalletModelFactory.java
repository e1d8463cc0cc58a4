/*
 * Dagger factory yielding a MineWalletModel: each get() first pulls a NetworkAPI from apiProvider,
 * passes it to the module's provideMineWalletModel, and throws if that returns null, since the
 * binding is not @Nullable.
 */
package com.alvavio.dew.mine.wallet.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.wallet.mvp.model.MineWalletModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineWalletModule_ProvideMineWalletModelFactory
    implements Factory<MineWalletModel> {
  private final MineWalletModule module;

  private final Provider<NetworkAPI> apiProvider;

  public MineWalletModule_ProvideMineWalletModelFactory(
      MineWalletModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MineWalletModel get() {
    return Preconditions.checkNotNull(
        module.provideMineWalletModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerMineWalletComponent builds this factory through create, which only stores both
   * arguments, so nothing is constructed until get() runs.
   */
  public static Factory<MineWalletModel> create(
      MineWalletModule module, Provider<NetworkAPI> apiProvider) {
    return new MineWalletModule_ProvideMineWalletModelFactory(module, apiProvider);
  }
}
