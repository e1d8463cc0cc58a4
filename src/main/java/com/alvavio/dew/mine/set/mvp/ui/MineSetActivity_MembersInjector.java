/*
 * Fills MineSetActivity's presenter field from a Provider. injectMembers throws a
 * NullPointerException for a null activity, while the static injectPresenter assigns without
 * checking. The provider is queried on every call, so whether the settings screens share a
 * presenter depends on that provider.
 */
package com.alvavio.dew.mine.set.mvp.ui;

import com.alvavio.dew.mine.set.mvp.presenter.MineSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineSetActivity_MembersInjector implements MembersInjector<MineSetActivity> {
  private final Provider<MineSetPresenter> presenterProvider;

  public MineSetActivity_MembersInjector(Provider<MineSetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineSetActivity> create(Provider<MineSetPresenter> presenterProvider) {
      return new MineSetActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineSetActivity instance) {
    // Fails fast with a clear message instead of a bare NullPointerException at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MineSetActivity instance, Provider<MineSetPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
