/*
 * Sets the presenter field of PhbTicketFragment from a Provider of RankingPresenter. injectMembers
 * throws NullPointerException when given a null fragment. The static injectPresenter skips that
 * check. Both take one instance from the provider per call and assign it directly to the
 * package-visible field.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment;

import com.alvavio.dew.standaside.details.ranking.mvp.presenter.RankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhbTicketFragment_MembersInjector implements MembersInjector<PhbTicketFragment> {
  private final Provider<RankingPresenter> presenterProvider;

  public PhbTicketFragment_MembersInjector(Provider<RankingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhbTicketFragment> create(Provider<RankingPresenter> presenterProvider) {
    return new PhbTicketFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhbTicketFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PhbTicketFragment instance, Provider<RankingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
