/*
 * Fills the presenter field of a MyInComeActivity from a Dagger Provider. The injectMembers method
 * rejects a null activity and then assigns the result of get(). The static injectPresenter does
 * the same assignment without the null check.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import com.alvavio.dew.mine.income.mvp.presenter.MyIncomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInComeActivity_MembersInjector implements MembersInjector<MyInComeActivity> {
  private final Provider<MyIncomePresenter> presenterProvider;

  public MyInComeActivity_MembersInjector(Provider<MyIncomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyInComeActivity> create(
      Provider<MyIncomePresenter> presenterProvider) {
    return new MyInComeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyInComeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether activities share a presenter depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MyInComeActivity instance,
      Provider<MyIncomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
