/*
 * Fills MineEditActivity's presenter field from a provider, either through a MembersInjector
 * instance or through the static helper.
 */
package com.alvavio.dew.mine.main.mvp.ui.activity;

import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineEditActivity_MembersInjector implements MembersInjector<MineEditActivity> {
  private final Provider<MinePresenter> presenterProvider;

  public MineEditActivity_MembersInjector(Provider<MinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineEditActivity> create(
      Provider<MinePresenter> presenterProvider) {
    return new MineEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineEditActivity instance) {
    // A null activity is rejected before anything is assigned. Each call asks the provider anew,
    // so whether the presenter is shared depends on how the provider is bound.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MineEditActivity instance,
      Provider<MinePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
