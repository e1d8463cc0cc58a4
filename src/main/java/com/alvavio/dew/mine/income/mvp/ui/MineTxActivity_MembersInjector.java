/*
 * Fills MineTxActivity's @Inject presenter field from a Provider of MyIncomePresenter.
 * injectMembers rejects a null activity with a NullPointerException before assigning, while the
 * static injectPresenter assigns directly. Both call get on the provider once per injection.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import com.alvavio.dew.mine.income.mvp.presenter.MyIncomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineTxActivity_MembersInjector implements MembersInjector<MineTxActivity> {
  private final Provider<MyIncomePresenter> presenterProvider;

  public MineTxActivity_MembersInjector(Provider<MyIncomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineTxActivity> create(
      Provider<MyIncomePresenter> presenterProvider) {
    return new MineTxActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineTxActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MineTxActivity instance, Provider<MyIncomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
