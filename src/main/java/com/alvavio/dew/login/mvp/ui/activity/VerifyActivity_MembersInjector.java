/*
 * Sets VerifyActivity's presenter field from a Provider of LoginPresenter; injectMembers rejects a
 * null activity with NullPointerException, while the static injectPresenter assigns the same field
 * without that check.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import com.alvavio.dew.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyActivity_MembersInjector implements MembersInjector<VerifyActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public VerifyActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new VerifyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on each injection; whether instances are shared depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(VerifyActivity instance,
      Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
