/*
 * Fills BdPhoneActivity's presenter field from a LoginPresenter provider. injectMembers rejects a
 * null activity with a NullPointerException and then assigns provider.get(). The static
 * injectPresenter makes the same assignment without the explicit null check.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import com.alvavio.dew.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BdPhoneActivity_MembersInjector implements MembersInjector<BdPhoneActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public BdPhoneActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BdPhoneActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new BdPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BdPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether it returns a shared instance depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BdPhoneActivity instance,
      Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
