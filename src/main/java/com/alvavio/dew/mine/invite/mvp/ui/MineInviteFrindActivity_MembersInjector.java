/*
 * Dagger members injector for MineInviteFrindActivity. It holds a Provider of MineInvitePresenter
 * and writes a freshly provided presenter into the activity's presenter field. create is the
 * factory entry point, and injectPresenter performs the same assignment without the null check.
 */
package com.alvavio.dew.mine.invite.mvp.ui;

import com.alvavio.dew.mine.invite.mvp.presenter.MineInvitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineInviteFrindActivity_MembersInjector implements MembersInjector<MineInviteFrindActivity> {
  private final Provider<MineInvitePresenter> presenterProvider;

  public MineInviteFrindActivity_MembersInjector(
      Provider<MineInvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineInviteFrindActivity> create(
      Provider<MineInvitePresenter> presenterProvider) {
    return new MineInviteFrindActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineInviteFrindActivity instance) {
    // A null activity is rejected with an explicit message before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MineInviteFrindActivity instance,
      Provider<MineInvitePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
