/*
 * Puts a LoginPresenter from a Dagger Provider into MineSetPwdActivity's presenter field. This
 * happens either through injectMembers, which checks for null, or through the static helper, which
 * does not.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import com.alvavio.dew.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineSetPwdActivity_MembersInjector implements MembersInjector<MineSetPwdActivity> {
  /**
   * Asked again on every injection, so the provider's scope decides whether presenters are shared.
   */
  private final Provider<LoginPresenter> presenterProvider;

  public MineSetPwdActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineSetPwdActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new MineSetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineSetPwdActivity instance) {
    // Rejects null before asking the provider for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Without a check, a null instance throws NullPointerException, but only after the provider has
   * been called.
   */
  public static void injectPresenter(
      MineSetPwdActivity instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
