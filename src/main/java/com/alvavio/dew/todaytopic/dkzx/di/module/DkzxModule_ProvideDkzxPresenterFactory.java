/*
 * Dagger factory that produces a DkzxPresenter by passing a model from its provider into
 * DkzxModule.provideDkzxPresenter.
 */
package com.alvavio.dew.todaytopic.dkzx.di.module;

import com.alvavio.dew.todaytopic.dkzx.mvp.model.DkzxModel;
import com.alvavio.dew.todaytopic.dkzx.mvp.presenter.DkzxPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DkzxModule_ProvideDkzxPresenterFactory implements Factory<DkzxPresenter> {
  private final DkzxModule module;

  private final Provider<DkzxModel> modelProvider;

  public DkzxModule_ProvideDkzxPresenterFactory(
      DkzxModule module, Provider<DkzxModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DkzxPresenter get() {
    // A new model is pulled from modelProvider on every get(). If the module returns null,
    // checkNotNull throws with the given message instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideDkzxPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DkzxPresenter> create(DkzxModule module, Provider<DkzxModel> modelProvider) {
    return new DkzxModule_ProvideDkzxPresenterFactory(module, modelProvider);
  }
}
