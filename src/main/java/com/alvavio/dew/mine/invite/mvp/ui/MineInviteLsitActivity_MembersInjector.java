/*
 * Sets MineInviteLsitActivity's presenter field from a Provider<MineInvitePresenter>. create wraps
 * the provider, and injectMembers rejects a null activity before assigning. The static
 * injectPresenter does the same assignment without the null check.
 */
package com.alvavio.dew.mine.invite.mvp.ui;

import com.alvavio.dew.mine.invite.mvp.presenter.MineInvitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineInviteLsitActivity_MembersInjector implements MembersInjector<MineInviteLsitActivity> {
  private final Provider<MineInvitePresenter> presenterProvider;

  public MineInviteLsitActivity_MembersInjector(Provider<MineInvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineInviteLsitActivity> create(
      Provider<MineInvitePresenter> presenterProvider) {
    return new MineInviteLsitActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineInviteLsitActivity instance) {
    // Fails at once with a clear message instead of a NullPointerException at the field assignment
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MineInviteLsitActivity instance,
      Provider<MineInvitePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
