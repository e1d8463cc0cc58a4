/*
 * Assigns OutFragment's presenter from a Provider. injectMembers throws a NullPointerException for
 * a null fragment before assigning, while injectPresenter does the same assignment with no null
 * check. create only wraps the Provider, and each injection calls get() again, so the Provider
 * decides whether presenters are shared.
 */
package com.alvavio.dew.mine.income.record.mvp.ui;

import com.alvavio.dew.mine.income.record.mvp.presenter.MyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutFragment_MembersInjector implements MembersInjector<OutFragment> {
  private final Provider<MyRecordPresenter> presenterProvider;

  public OutFragment_MembersInjector(Provider<MyRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutFragment> create(Provider<MyRecordPresenter> presenterProvider) {
    return new OutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OutFragment instance, Provider<MyRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
