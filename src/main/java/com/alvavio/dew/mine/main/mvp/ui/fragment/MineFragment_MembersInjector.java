/*
 * Injects a MinePresenter from its Provider into MineFragment's package-private presenter field.
 * create wraps a provider in a new injector, and injectMembers performs the assignment.
 */
package com.alvavio.dew.mine.main.mvp.ui.fragment;

import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> presenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment is refused with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers, but without the null check.
   */
  public static void injectPresenter(
      MineFragment instance, Provider<MinePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
