/*
 * Wraps StandAsideListModule.provideStandAsideListPresenter in a Provider, chained onto the model
 * provider so that each presenter gets its model on request.
 */
package com.alvavio.dew.standaside.main.di.module;

import com.alvavio.dew.standaside.main.mvp.model.StandAsideListModel;
import com.alvavio.dew.standaside.main.mvp.presenter.StandAsideListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandAsideListModule_ProvideStandAsideListPresenterFactory
    implements Factory<StandAsideListPresenter> {
  private final StandAsideListModule module;

  private final Provider<StandAsideListModel> modelProvider;

  public StandAsideListModule_ProvideStandAsideListPresenterFactory(
      StandAsideListModule module, Provider<StandAsideListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StandAsideListPresenter get() {
    // Each get first obtains a model from modelProvider, which in this component builds a new
    // model, and then wraps it in a new presenter; a null presenter raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideStandAsideListPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by the component to link this factory to the model factory; nothing is built until get is
   * called.
   */
  public static Factory<StandAsideListPresenter> create(
      StandAsideListModule module, Provider<StandAsideListModel> modelProvider) {
    return new StandAsideListModule_ProvideStandAsideListPresenterFactory(module, modelProvider);
  }
}
