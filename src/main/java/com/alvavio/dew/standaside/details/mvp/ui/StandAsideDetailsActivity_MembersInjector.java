/*
 * Fills the presenter field of a StandAsideDetailsActivity from a Provider held since
 * construction. create only wraps the constructor. injectPresenter makes the same assignment as a
 * static call on any instance and provider.
 */
package com.alvavio.dew.standaside.details.mvp.ui;

import com.alvavio.dew.standaside.details.mvp.presenter.StandAsideDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandAsideDetailsActivity_MembersInjector implements MembersInjector<StandAsideDetailsActivity> {
  private final Provider<StandAsideDetailsPresenter> presenterProvider;

  public StandAsideDetailsActivity_MembersInjector(Provider<StandAsideDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StandAsideDetailsActivity> create(Provider<StandAsideDetailsPresenter> presenterProvider) {
    return new StandAsideDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StandAsideDetailsActivity instance) {
    // A null instance is rejected before the provider is asked for anything, with a message that
    // names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether repeated injections share one presenter
    // depends on the Provider passed in.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(StandAsideDetailsActivity instance,
      Provider<StandAsideDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
