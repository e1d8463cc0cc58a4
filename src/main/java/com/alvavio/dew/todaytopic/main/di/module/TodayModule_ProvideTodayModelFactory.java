/*
 * Factory through which Dagger obtains a TodayModel: get asks apiProvider for a NetworkAPI at call
 * time and passes it to the module's provideTodayModel.
 */
package com.alvavio.dew.todaytopic.main.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.todaytopic.main.mvp.model.TodayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodayModule_ProvideTodayModelFactory implements Factory<TodayModel> {
  private final TodayModule module;
  private final Provider<NetworkAPI> apiProvider;

  public TodayModule_ProvideTodayModelFactory(TodayModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TodayModel get() {  
    // A null from the module is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNull(module.provideTodayModel(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps its arguments; nothing is fetched or built until get runs.
   */
  public static Factory<TodayModel> create(TodayModule module, Provider<NetworkAPI> apiProvider) {  
    return new TodayModule_ProvideTodayModelFactory(module, apiProvider);
  }
}
