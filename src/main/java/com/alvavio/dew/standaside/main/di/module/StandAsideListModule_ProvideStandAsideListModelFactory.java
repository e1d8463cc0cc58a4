/*
 * Wraps StandAsideListModule.provideStandAsideListModel in a Provider so the component can ask for
 * models on demand.
 */
package com.alvavio.dew.standaside.main.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.standaside.main.mvp.model.StandAsideListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandAsideListModule_ProvideStandAsideListModelFactory
    implements Factory<StandAsideListModel> {
  private final StandAsideListModule module;

  private final Provider<NetworkAPI> apiProvider;

  public StandAsideListModule_ProvideStandAsideListModelFactory(
      StandAsideListModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public StandAsideListModel get() {
    // Each get pulls a NetworkAPI from apiProvider and asks the module for a new model; a null
    // from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideStandAsideListModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used by the component; it only pairs the module with the provider and builds
   * nothing until get is called.
   */
  public static Factory<StandAsideListModel> create(
      StandAsideListModule module, Provider<NetworkAPI> apiProvider) {
    return new StandAsideListModule_ProvideStandAsideListModelFactory(module, apiProvider);
  }
}
