/*
 * Fills MineBdLuckyCodeActivity's presenter field from a Provider. injectMembers rejects a null
 * activity with a NullPointerException. The static injectPresenter makes the same assignment
 * without that check. Each call asks the provider again, so whether activities share one presenter
 * depends on the provider.
 */
package com.alvavio.dew.mine.set.mvp.ui;

import com.alvavio.dew.mine.set.mvp.presenter.MineSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineBdLuckyCodeActivity_MembersInjector implements MembersInjector<MineBdLuckyCodeActivity> {
  /**
   * Queried on every injection rather than once at construction.
   */
  private final Provider<MineSetPresenter> presenterProvider;

  public MineBdLuckyCodeActivity_MembersInjector(Provider<MineSetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineBdLuckyCodeActivity> create(Provider<MineSetPresenter> presenterProvider) {
      return new MineBdLuckyCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineBdLuckyCodeActivity instance) {
    // A null activity fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MineBdLuckyCodeActivity instance, Provider<MineSetPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
