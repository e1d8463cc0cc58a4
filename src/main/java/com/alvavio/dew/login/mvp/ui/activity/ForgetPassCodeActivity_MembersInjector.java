/*
 * Supplies ForgetPassCodeActivity's injected presenter from a Provider. Each call to injectMembers
 * or injectPresenter asks the Provider for a LoginPresenter and stores it in the activity's
 * presenter field.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import com.alvavio.dew.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPassCodeActivity_MembersInjector implements MembersInjector<ForgetPassCodeActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public ForgetPassCodeActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPassCodeActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new ForgetPassCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPassCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, taking the Provider as an argument and skipping the null
   * check.
   */
  public static void injectPresenter(
      ForgetPassCodeActivity instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
