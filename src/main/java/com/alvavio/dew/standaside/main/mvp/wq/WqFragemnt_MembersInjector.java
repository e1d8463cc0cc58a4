/*
 * Sets the fragment's package-visible presenter field from a Provider of StandAsideListPresenter.
 * injectMembers rejects a null fragment with a NullPointerException before assigning, while the
 * static injectPresenter assigns without that check; each call asks the provider for an instance.
 */
package com.alvavio.dew.standaside.main.mvp.wq;

import com.alvavio.dew.standaside.main.mvp.presenter.StandAsideListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WqFragemnt_MembersInjector implements MembersInjector<WqFragemnt> {
  private final Provider<StandAsideListPresenter> presenterProvider;

  public WqFragemnt_MembersInjector(Provider<StandAsideListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WqFragemnt> create(Provider<StandAsideListPresenter> presenterProvider) {
    return new WqFragemnt_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WqFragemnt instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WqFragemnt instance, Provider<StandAsideListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
