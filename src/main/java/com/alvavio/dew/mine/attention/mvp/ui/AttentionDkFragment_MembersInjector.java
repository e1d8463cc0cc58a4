/*
 * Fills the presenter field of AttentionDkFragment from a Provider. injectMembers rejects a null
 * instance with NullPointerException, while the static injectPresenter assigns without that check.
 * Each call takes a new get() from the provider, so whether fragments share one presenter depends
 * on how the provider is scoped.
 */
package com.alvavio.dew.mine.attention.mvp.ui;

import com.alvavio.dew.mine.attention.mvp.presenter.MineAttentionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionDkFragment_MembersInjector implements MembersInjector<AttentionDkFragment> {
  private final Provider<MineAttentionPresenter> presenterProvider;

  public AttentionDkFragment_MembersInjector(Provider<MineAttentionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttentionDkFragment> create(
      Provider<MineAttentionPresenter> presenterProvider) {
    return new AttentionDkFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttentionDkFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, so this class must stay in the fragment's
    // package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AttentionDkFragment instance, Provider<MineAttentionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
