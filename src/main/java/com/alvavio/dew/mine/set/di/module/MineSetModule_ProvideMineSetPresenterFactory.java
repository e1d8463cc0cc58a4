/*
 * Supplies a MineSetPresenter on demand. It first asks the model provider for a MineSetModel, then
 * passes that model to MineSetModule.provideMineSetPresenter. Nothing is kept between calls, so
 * repeated get() calls repeat the whole build.
 */
package com.alvavio.dew.mine.set.di.module;

import com.alvavio.dew.mine.set.mvp.model.MineSetModel;
import com.alvavio.dew.mine.set.mvp.presenter.MineSetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineSetModule_ProvideMineSetPresenterFactory implements Factory<MineSetPresenter> {
  private final MineSetModule module;

  private final Provider<MineSetModel> modelProvider;

  public MineSetModule_ProvideMineSetPresenterFactory(
          MineSetModule module, Provider<MineSetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * A null from the module method becomes a NullPointerException with the message below, instead
   * of reaching the injected field.
   */
  @Override
  public MineSetPresenter get() {
    return Preconditions.checkNotNull(
            module.provideMineSetPresenter(modelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineSetPresenter> create(
          MineSetModule module, Provider<MineSetModel> modelProvider) {
    return new MineSetModule_ProvideMineSetPresenterFactory(module, modelProvider);
  }
}
