/*
 * Factory through which Dagger obtains a TodayPresenter: each get takes a TodayModel from
 * modelProvider and passes it to the module's provideTodayPresenter.
 */
package com.alvavio.dew.todaytopic.main.di.module;

import com.alvavio.dew.todaytopic.main.mvp.model.TodayModel;
import com.alvavio.dew.todaytopic.main.mvp.presenter.TodayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodayModule_ProvideTodayPresenterFactory implements Factory<TodayPresenter> {
  private final TodayModule module;
  private final Provider<TodayModel> modelProvider;

  public TodayModule_ProvideTodayPresenterFactory(TodayModule module, Provider<TodayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TodayPresenter get() {  
    // The model is fetched on every call, so each presenter gets whatever modelProvider yields at
    // that moment; a null presenter becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideTodayPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory without calling either provider, so no model or presenter exists yet.
   */
  public static Factory<TodayPresenter> create(TodayModule module, Provider<TodayModel> modelProvider) {  
    return new TodayModule_ProvideTodayPresenterFactory(module, modelProvider);
  }
}
