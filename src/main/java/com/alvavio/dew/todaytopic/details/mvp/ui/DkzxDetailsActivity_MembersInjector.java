/*
 * Sets the presenter field of DkzxDetailsActivity from a Provider, calling get once for each
 * injection.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DkzxDetailsActivity_MembersInjector implements MembersInjector<DkzxDetailsActivity> {
  private final Provider<TopicDetailsPresenter> presenterProvider;

  public DkzxDetailsActivity_MembersInjector(Provider<TopicDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DkzxDetailsActivity> create(
      Provider<TopicDetailsPresenter> presenterProvider) {
    return new DkzxDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DkzxDetailsActivity instance) {
    // A null target fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
  }

  // A static method, so it can be called without an injector instance; it writes the
  // package-visible presenter field directly.
  public static void injectPresenter(
      DkzxDetailsActivity instance, Provider<TopicDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
