/*
 * Sets the presenter field of PhbMoneyFragmet from a Provider of RankingPresenter. The instance
 * method throws NullPointerException for a null fragment. The static injectPresenter does the same
 * assignment without that check. Each injection calls Provider.get() once, so the fragment gets
 * whatever instance the provider hands out at that moment.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment;

import com.alvavio.dew.standaside.details.ranking.mvp.presenter.RankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhbMoneyFragmet_MembersInjector implements MembersInjector<PhbMoneyFragmet> {
  private final Provider<RankingPresenter> presenterProvider;

  public PhbMoneyFragmet_MembersInjector(Provider<RankingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the provider in an injector. The factory does nothing beyond calling the constructor.
   */
  public static MembersInjector<PhbMoneyFragmet> create(Provider<RankingPresenter> presenterProvider) {
    return new PhbMoneyFragmet_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhbMoneyFragmet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PhbMoneyFragmet instance, Provider<RankingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
