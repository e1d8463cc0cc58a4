/*
 * Fills DkzxActivity's presenter field from a Provider, calling get() again on each injection.
 */
package com.alvavio.dew.todaytopic.dkzx.mvp.ui;

import com.alvavio.dew.todaytopic.dkzx.mvp.presenter.DkzxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DkzxActivity_MembersInjector implements MembersInjector<DkzxActivity> {
  private final Provider<DkzxPresenter> presenterProvider;

  public DkzxActivity_MembersInjector(Provider<DkzxPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DkzxActivity> create(Provider<DkzxPresenter> presenterProvider) {
    return new DkzxActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DkzxActivity instance) {
    // A null target fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that takes the activity directly; unlike injectMembers, it does not check the
   * instance for null.
   */
  public static void injectPresenter(DkzxActivity instance, Provider<DkzxPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
