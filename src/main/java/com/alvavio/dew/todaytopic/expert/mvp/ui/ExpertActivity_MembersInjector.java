/*
 * Dagger members injector for ExpertActivity: it keeps a Provider of ExpertPresenter and, on
 * injection, asks it for a presenter and writes the result into the activity's package-visible
 * presenter field. The constructor and create only store the provider.
 */
package com.alvavio.dew.todaytopic.expert.mvp.ui;

import com.alvavio.dew.todaytopic.expert.mvp.presenter.ExpertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertActivity_MembersInjector implements MembersInjector<ExpertActivity> {
  private final Provider<ExpertPresenter> presenterProvider;

  public ExpertActivity_MembersInjector(Provider<ExpertPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertActivity> create(
      Provider<ExpertPresenter> presenterProvider) {
    return new ExpertActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertActivity instance) {
    // A null activity fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but without the null check.
   */
  public static void injectPresenter(ExpertActivity instance,
      Provider<ExpertPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
