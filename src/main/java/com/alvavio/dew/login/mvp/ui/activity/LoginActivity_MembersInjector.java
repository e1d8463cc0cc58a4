/*
 * Serves as Dagger's members injector for LoginActivity, setting its presenter field from a
 * Provider: injectMembers rejects a null instance with NullPointerException, while the static
 * injectPresenter does no null check.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import com.alvavio.dew.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the Provider alone decides whether presenter
    // instances are shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoginActivity instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
