/*
 * Dagger MembersInjector that fills MineDhActivity's package-visible presenter field with a
 * presenter from presenterProvider.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import com.alvavio.dew.mine.income.mvp.presenter.MyIncomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineDhActivity_MembersInjector implements MembersInjector<MineDhActivity> {
  private final Provider<MyIncomePresenter> presenterProvider;

  public MineDhActivity_MembersInjector(Provider<MyIncomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineDhActivity> create(
      Provider<MyIncomePresenter> presenterProvider) {
    return new MineDhActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineDhActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before the provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that injects one instance without needing a MembersInjector object, and without
   * the null check.
   */
  public static void injectPresenter(
      MineDhActivity instance, Provider<MyIncomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
