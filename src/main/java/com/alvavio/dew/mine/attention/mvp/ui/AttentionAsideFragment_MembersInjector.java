/*
 * Dagger members injector for AttentionAsideFragment. It sets the package-visible presenter field
 * from a Provider. injectMembers refuses a null fragment. The static injectPresenter makes the
 * same assignment without that check.
 */
package com.alvavio.dew.mine.attention.mvp.ui;

import com.alvavio.dew.mine.attention.mvp.presenter.MineAttentionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionAsideFragment_MembersInjector
    implements MembersInjector<AttentionAsideFragment> {
  private final Provider<MineAttentionPresenter> presenterProvider;

  public AttentionAsideFragment_MembersInjector(Provider<MineAttentionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttentionAsideFragment> create(
      Provider<MineAttentionPresenter> presenterProvider) {
    return new AttentionAsideFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttentionAsideFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // the binding is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AttentionAsideFragment instance,
      Provider<MineAttentionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
