/*
 * Gives JxzFragment its presenter from a Provider. injectMembers throws NullPointerException for a
 * null fragment and then reads the provider once. The static injectPresenter does the same
 * assignment without the null check. Each call reads a fresh value from the provider.
 */
package com.alvavio.dew.standaside.main.mvp.jxz;

import com.alvavio.dew.standaside.main.mvp.presenter.StandAsideListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JxzFragment_MembersInjector implements MembersInjector<JxzFragment> {
  private final Provider<StandAsideListPresenter> presenterProvider;

  public JxzFragment_MembersInjector(Provider<StandAsideListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JxzFragment> create(
      Provider<StandAsideListPresenter> presenterProvider) {
    return new JxzFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JxzFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly, which is why presenter is not private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(JxzFragment instance,
      Provider<StandAsideListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
