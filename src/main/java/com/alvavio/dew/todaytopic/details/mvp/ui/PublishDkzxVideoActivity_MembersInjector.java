/*
 * Sets the activity's presenter field from a Provider. injectMembers throws NullPointerException
 * for a null activity and otherwise assigns presenterProvider.get(); the static injectPresenter
 * does the same assignment from a given provider without the null check.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishDkzxVideoActivity_MembersInjector implements MembersInjector<PublishDkzxVideoActivity> {
  private final Provider<TopicDetailsPresenter> presenterProvider;

  public PublishDkzxVideoActivity_MembersInjector(Provider<TopicDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishDkzxVideoActivity> create(
      Provider<TopicDetailsPresenter> presenterProvider) {
    return new PublishDkzxVideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishDkzxVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider once; whether the instance is shared depends on the provider's
    // binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PublishDkzxVideoActivity instance,
      Provider<TopicDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
