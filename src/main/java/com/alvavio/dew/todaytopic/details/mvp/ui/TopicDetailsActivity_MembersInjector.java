/*
 * Sets TopicDetailsActivity's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity and otherwise assigns presenterProvider.get(); the
 * static injectPresenter does the same from a given provider without checking for null.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailsActivity_MembersInjector implements MembersInjector<TopicDetailsActivity> {
  private final Provider<TopicDetailsPresenter> presenterProvider;

  public TopicDetailsActivity_MembersInjector(Provider<TopicDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopicDetailsActivity> create(
      Provider<TopicDetailsPresenter> presenterProvider) {
    return new TopicDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per injection; whether the instance is shared depends on how the provider
    // is bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TopicDetailsActivity instance,
      Provider<TopicDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
