/*
 * Puts a LoginPresenter from a Dagger Provider into the presenter field of a
 * MineChangeNewPhoneActivity. Each injection calls the provider again, so whether the activity
 * gets a shared or a fresh presenter depends on how that provider is scoped.
 */
package com.alvavio.dew.login.mvp.ui.activity;

import com.alvavio.dew.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineChangeNewPhoneActivity_MembersInjector
    implements MembersInjector<MineChangeNewPhoneActivity> {
  /**
   * Kept for the injector's lifetime and asked for a presenter on every injectMembers call.
   */
  private final Provider<LoginPresenter> presenterProvider;

  public MineChangeNewPhoneActivity_MembersInjector(
      Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineChangeNewPhoneActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new MineChangeNewPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineChangeNewPhoneActivity instance) {
    // A null instance is rejected before the provider is asked, so no presenter is requested for
    // nowhere.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * The static helper has no null check. The provider is called first, and only then does a null
   * instance throw NullPointerException on the field write.
   */
  public static void injectPresenter(
      MineChangeNewPhoneActivity instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
