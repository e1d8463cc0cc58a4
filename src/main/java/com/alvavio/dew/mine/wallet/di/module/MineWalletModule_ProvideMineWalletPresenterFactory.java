/*
 * Dagger factory yielding a MineWalletPresenter: get() asks modelProvider for a model, hands it to
 * the module's provideMineWalletPresenter and rejects a null result, since the binding is not
 * @Nullable.
 */
package com.alvavio.dew.mine.wallet.di.module;

import com.alvavio.dew.mine.wallet.mvp.model.MineWalletModel;
import com.alvavio.dew.mine.wallet.mvp.presenter.MineWalletPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineWalletModule_ProvideMineWalletPresenterFactory
    implements Factory<MineWalletPresenter> {
  private final MineWalletModule module;

  private final Provider<MineWalletModel> modelProvider;

  public MineWalletModule_ProvideMineWalletPresenterFactory(
      MineWalletModule module, Provider<MineWalletModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Every call also calls modelProvider.get(), so each presenter gets a newly built model unless
   * that provider caches one.
   */
  @Override
  public MineWalletPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMineWalletPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineWalletPresenter> create(
      MineWalletModule module, Provider<MineWalletModel> modelProvider) {
    return new MineWalletModule_ProvideMineWalletPresenterFactory(module, modelProvider);
  }
}
