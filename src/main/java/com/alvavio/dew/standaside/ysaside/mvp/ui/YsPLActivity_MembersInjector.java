/*
 * Sets the presenter field of a YsPLActivity from a provider of StandAsideDetailsPresenter. This
 * happens either through injectMembers on an instance or through the static injectPresenter, and
 * each call asks the provider anew.
 */
package com.alvavio.dew.standaside.ysaside.mvp.ui;

import com.alvavio.dew.standaside.details.mvp.presenter.StandAsideDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YsPLActivity_MembersInjector implements MembersInjector<YsPLActivity> {
  private final Provider<StandAsideDetailsPresenter> presenterProvider;

  public YsPLActivity_MembersInjector(Provider<StandAsideDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<YsPLActivity> create(
      Provider<StandAsideDetailsPresenter> presenterProvider) {
    return new YsPLActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(YsPLActivity instance) {
    // A null activity is rejected up front, so the error names the cause instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers this does no null check, so a null instance throws a plain
   * NullPointerException when the field is written.
   */
  public static void injectPresenter(
      YsPLActivity instance, Provider<StandAsideDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
