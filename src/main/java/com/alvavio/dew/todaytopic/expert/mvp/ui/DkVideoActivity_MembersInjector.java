/*
 * Dagger members injector that sets DkVideoActivity's package-private presenter field from a
 * Provider, which is why it sits in the activity's package. injectMembers refuses a null activity
 * with a NullPointerException, while the static injectPresenter does the same assignment without
 * that check.
 */
package com.alvavio.dew.todaytopic.expert.mvp.ui;

import com.alvavio.dew.todaytopic.expert.mvp.presenter.ExpertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DkVideoActivity_MembersInjector
    implements MembersInjector<DkVideoActivity> {
  private final Provider<ExpertPresenter> presenterProvider;

  public DkVideoActivity_MembersInjector(Provider<ExpertPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DkVideoActivity> create(
      Provider<ExpertPresenter> presenterProvider) {
    return new DkVideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DkVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DkVideoActivity instance,
      Provider<ExpertPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
