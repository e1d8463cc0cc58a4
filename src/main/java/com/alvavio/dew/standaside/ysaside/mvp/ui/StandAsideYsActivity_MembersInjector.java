/*
 * Dagger members injector for StandAsideYsActivity. It keeps one presenter provider, and both
 * injectMembers and the static injectPresenter write presenterProvider.get() into the activity's
 * presenter field.
 */
package com.alvavio.dew.standaside.ysaside.mvp.ui;

import com.alvavio.dew.standaside.details.mvp.presenter.StandAsideDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandAsideYsActivity_MembersInjector
    implements MembersInjector<StandAsideYsActivity> {
  private final Provider<StandAsideDetailsPresenter> presenterProvider;

  public StandAsideYsActivity_MembersInjector(
      Provider<StandAsideDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StandAsideYsActivity> create(
      Provider<StandAsideDetailsPresenter> presenterProvider) {
    return new StandAsideYsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StandAsideYsActivity instance) {
    // A null activity fails with NullPointerException before the provider is asked for a
    // presenter. The static injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      StandAsideYsActivity instance,
      Provider<StandAsideDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
