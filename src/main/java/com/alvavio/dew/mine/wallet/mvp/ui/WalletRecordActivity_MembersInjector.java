/*
 * Sets the presenter field of a WalletRecordActivity from a MineWalletPresenter provider, either
 * through an injector instance made by create or through the static injectPresenter helper. Each
 * call asks the provider once, so the activity holds whatever get returned at that moment.
 */
package com.alvavio.dew.mine.wallet.mvp.ui;

import com.alvavio.dew.mine.wallet.mvp.presenter.MineWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletRecordActivity_MembersInjector implements MembersInjector<WalletRecordActivity> {
  private final Provider<MineWalletPresenter> presenterProvider;

  public WalletRecordActivity_MembersInjector(Provider<MineWalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletRecordActivity> create(
      Provider<MineWalletPresenter> presenterProvider) {
    return new WalletRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletRecordActivity instance) {
    // Rejects a null activity up front; the static injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WalletRecordActivity instance, Provider<MineWalletPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
