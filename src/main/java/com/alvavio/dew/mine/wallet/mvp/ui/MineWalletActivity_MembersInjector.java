/*
 * Sets MineWalletActivity.presenter from a Provider, either through an instance made by create or
 * through the static injectPresenter.
 */
package com.alvavio.dew.mine.wallet.mvp.ui;

import com.alvavio.dew.mine.wallet.mvp.presenter.MineWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineWalletActivity_MembersInjector implements MembersInjector<MineWalletActivity> {
  private final Provider<MineWalletPresenter> presenterProvider;

  public MineWalletActivity_MembersInjector(Provider<MineWalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineWalletActivity> create(
      Provider<MineWalletPresenter> presenterProvider) {
    return new MineWalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineWalletActivity instance) {
    // Rejects a null activity with a NullPointerException before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the same presenter comes back depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MineWalletActivity instance, Provider<MineWalletPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
