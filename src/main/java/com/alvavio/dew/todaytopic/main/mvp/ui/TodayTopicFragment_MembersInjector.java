/*
 * Fills TodayTopicFragment's presenter field from a Dagger Provider. injectMembers rejects a null
 * fragment with NullPointerException, while the static injectPresenter sets the field without that
 * check. Each call asks the provider again, so whether the same presenter is reused depends on the
 * provider.
 */
package com.alvavio.dew.todaytopic.main.mvp.ui;

import com.alvavio.dew.todaytopic.main.mvp.presenter.TodayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TodayTopicFragment_MembersInjector implements MembersInjector<TodayTopicFragment> {
  private final Provider<TodayPresenter> presenterProvider;

  public TodayTopicFragment_MembersInjector(Provider<TodayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TodayTopicFragment> create(
      Provider<TodayPresenter> presenterProvider) {
    return new TodayTopicFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TodayTopicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TodayTopicFragment instance, Provider<TodayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
