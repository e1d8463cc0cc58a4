/*
 * Supplies MineAttentionPresenter on demand by asking modelProvider for a model and passing it to
 * the module. One get therefore also runs the model factory and the NetworkAPI lookup beneath it.
 * Nothing is kept between calls, so two calls yield two presenters, each with its own model.
 */
package com.alvavio.dew.mine.attention.di.module;

import com.alvavio.dew.mine.attention.mvp.model.MineAttentionModel;
import com.alvavio.dew.mine.attention.mvp.presenter.MineAttentionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MineAttentionModule_ProvideMineAttentionPresenterFactory
    implements Factory<MineAttentionPresenter> {
  private final MineAttentionModule module;

  private final Provider<MineAttentionModel> modelProvider;

  public MineAttentionModule_ProvideMineAttentionPresenterFactory(
      MineAttentionModule module, Provider<MineAttentionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineAttentionPresenter get() {
    // A null from the module is rejected here with a NullPointerException before it can reach a
    // fragment.
    return Preconditions.checkNotNull(
        module.provideMineAttentionPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineAttentionPresenter> create(
      MineAttentionModule module, Provider<MineAttentionModel> modelProvider) {
    return new MineAttentionModule_ProvideMineAttentionPresenterFactory(module, modelProvider);
  }
}
