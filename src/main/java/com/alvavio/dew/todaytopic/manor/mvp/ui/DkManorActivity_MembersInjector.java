/*
 * Fills DkManorActivity's injected presenter field from a Provider. injectMembers rejects a null
 * target, while the static injectPresenter assigns without that check.
 */
package com.alvavio.dew.todaytopic.manor.mvp.ui;

import com.alvavio.dew.todaytopic.manor.mvp.presenter.ManorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DkManorActivity_MembersInjector implements MembersInjector<DkManorActivity> {
  private final Provider<ManorPresenter> presenterProvider;

  public DkManorActivity_MembersInjector(Provider<ManorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DkManorActivity> create(
      Provider<ManorPresenter> presenterProvider) {
    return new DkManorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DkManorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether activities share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DkManorActivity instance, Provider<ManorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
