/*
 * Factory that yields a ManorPresenter by pulling a ManorModel from its provider and passing it to
 * ManorModule.provideManorPresenter, so each get call obtains a model and builds a new presenter.
 */
package com.alvavio.dew.todaytopic.manor.di.module;

import com.alvavio.dew.todaytopic.manor.mvp.model.ManorModel;
import com.alvavio.dew.todaytopic.manor.mvp.presenter.ManorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 圈子
 */

public final class ManorModule_ProvideManorPresenterFactory implements Factory<ManorPresenter> {
  private final ManorModule module;
  private final Provider<ManorModel> modelProvider;
  public ManorModule_ProvideManorPresenterFactory(ManorModule module,
                                                  Provider<ManorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }
  @Override
  public ManorPresenter get() {
      // A null from the module method fails here with a NullPointerException carrying this
      // message, instead of reaching the injected field.
      return Preconditions.checkNotNull(module.provideManorPresenter(modelProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<ManorPresenter> create(ManorModule module,
                                               Provider<ManorModel> modelProvider) {
    return new ManorModule_ProvideManorPresenterFactory(module, modelProvider);
  }
}
