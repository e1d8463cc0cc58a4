/*
 * A Dagger members injector that sets MineCHangePhoneActivity's presenter field from a
 * LoginPresenter Provider. It does this either through an instance made by create or through the
 * static injectPresenter.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import com.alvavio.dew.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCHangePhoneActivity_MembersInjector
    implements MembersInjector<MineCHangePhoneActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public MineCHangePhoneActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineCHangePhoneActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new MineCHangePhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineCHangePhoneActivity instance) {
    // Rejects a null activity with NullPointerException; injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MineCHangePhoneActivity instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
