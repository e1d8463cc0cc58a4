/*
 * Wraps ExpertModule.provideExpertPresenter as a provider that, on each get, first pulls an
 * ExpertModel from its model provider and then builds a presenter from it.
 */
package com.alvavio.dew.todaytopic.expert.di.module;

import com.alvavio.dew.todaytopic.expert.mvp.model.ExpertModel;
import com.alvavio.dew.todaytopic.expert.mvp.presenter.ExpertPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpertModule_ProvideExpertPresenterFactory
    implements Factory<ExpertPresenter> {
  private final ExpertModule module;

  private final Provider<ExpertModel> modelProvider;

  public ExpertModule_ProvideExpertPresenterFactory(
      ExpertModule module, Provider<ExpertModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExpertPresenter get() {
    // The model provider is called inside every get, so two presenters share a model only if that
    // provider returns the same instance. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideExpertPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpertPresenter> create(
      ExpertModule module, Provider<ExpertModel> modelProvider) {
    return new ExpertModule_ProvideExpertPresenterFactory(module, modelProvider);
  }
}
