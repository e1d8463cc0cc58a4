/*
 * Factory that yields a ManorModel: each get asks the NetworkAPI provider for an API and passes it
 * to ManorModule.provideTodayModel, returning a new ManorModelImpl per call.
 */
package com.alvavio.dew.todaytopic.manor.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.todaytopic.manor.mvp.model.ManorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 圈子
 */

public final class ManorModule_ProvideTodayModelFactory implements Factory<ManorModel> {
  private final ManorModule module;
  private final Provider<NetworkAPI> apiProvider;
  public ManorModule_ProvideTodayModelFactory(ManorModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }
  @Override
  public ManorModel get() {
      // A null model is rejected here with a NullPointerException carrying this message.
      return Preconditions.checkNotNull(module.provideTodayModel(apiProvider.get()),
              "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<ManorModel> create(ManorModule module, Provider<NetworkAPI> apiProvider) {
    return new ManorModule_ProvideTodayModelFactory(module, apiProvider);
  }
}
