/*
 * Sets the presenter field of a PublishDkzxPicActivity from a Provider, calling get once for each
 * injection.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishDkzxPicActivity_MembersInjector implements MembersInjector<PublishDkzxPicActivity> {
  private final Provider<TopicDetailsPresenter> presenterProvider;

  public PublishDkzxPicActivity_MembersInjector(Provider<TopicDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishDkzxPicActivity> create(Provider<TopicDetailsPresenter> presenterProvider) {
    return new PublishDkzxPicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishDkzxPicActivity instance) {
    // A null instance is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for a single instance. It has no null check, so a null instance fails with a
   * NullPointerException on the assignment.
   */
  public static void injectPresenter(PublishDkzxPicActivity instance, Provider<TopicDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
