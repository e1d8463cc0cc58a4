/*
 * Sets the presenter field of ContentDetailsWebActivity from a Provider. injectMembers rejects a
 * null target with a NullPointerException, while the static injectPresenter assigns without that
 * check. Each call asks the provider again, so whether a fresh or a shared RankingPresenter
 * arrives depends on how the provider is scoped.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ui;

import com.alvavio.dew.standaside.details.ranking.mvp.presenter.RankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDetailsWebActivity_MembersInjector implements MembersInjector<ContentDetailsWebActivity> {
  private final Provider<RankingPresenter> presenterProvider;

  public ContentDetailsWebActivity_MembersInjector(Provider<RankingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContentDetailsWebActivity> create(
      Provider<RankingPresenter> presenterProvider) {
    return new ContentDetailsWebActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContentDetailsWebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ContentDetailsWebActivity instance, Provider<RankingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
