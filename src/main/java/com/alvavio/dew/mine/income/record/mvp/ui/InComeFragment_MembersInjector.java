/*
 * Fills InComeFragment's presenter field from a Provider. injectMembers rejects a null fragment
 * with a NullPointerException, while the static injectPresenter does the same assignment without
 * that check. Each call asks the Provider again, so the Provider decides whether a presenter is
 * new or shared.
 */
package com.alvavio.dew.mine.income.record.mvp.ui;

import com.alvavio.dew.mine.income.record.mvp.presenter.MyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InComeFragment_MembersInjector implements MembersInjector<InComeFragment> {
  private final Provider<MyRecordPresenter> presenterProvider;

  public InComeFragment_MembersInjector(Provider<MyRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InComeFragment> create(Provider<MyRecordPresenter> presenterProvider) {
    return new InComeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InComeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(InComeFragment instance, Provider<MyRecordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
