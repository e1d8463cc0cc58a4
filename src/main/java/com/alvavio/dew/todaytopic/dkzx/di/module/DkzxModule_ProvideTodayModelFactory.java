/*
 * Dagger factory that produces a DkzxModel by passing NetworkAPI from its provider into
 * DkzxModule.provideTodayModel.
 */
package com.alvavio.dew.todaytopic.dkzx.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.todaytopic.dkzx.mvp.model.DkzxModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DkzxModule_ProvideTodayModelFactory implements Factory<DkzxModel> {
  private final DkzxModule module;

  private final Provider<NetworkAPI> apiProvider;

  public DkzxModule_ProvideTodayModelFactory(DkzxModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DkzxModel get() {
    // If provideTodayModel returns null, this throws rather than handing a null model to the
    // presenter factory.
    return Preconditions.checkNotNull(
        module.provideTodayModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DkzxModel> create(DkzxModule module, Provider<NetworkAPI> apiProvider) {
    return new DkzxModule_ProvideTodayModelFactory(module, apiProvider);
  }
}
