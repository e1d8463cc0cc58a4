/*
 * Supplies NetworkAPI to Dagger. Each get pulls a RetrofitAPI from its provider and passes it to
 * BaseModule.provideNetworkAPI. Nothing is cached here, so every call builds a new NetworkAPI over
 * whatever RetrofitAPI the provider hands back.
 */
package com.alvavio.dew.common.dragger;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideNetworkAPIFactory implements Factory<NetworkAPI> {
  private final BaseModule module;

  private final Provider<RetrofitAPI> retrofitAPIProvider;

  public BaseModule_ProvideNetworkAPIFactory(
      BaseModule module, Provider<RetrofitAPI> retrofitAPIProvider) {
    this.module = module;
    this.retrofitAPIProvider = retrofitAPIProvider;
  }

  @Override
  public NetworkAPI get() {
    // A null from the module method throws a NullPointerException with the message below instead
    // of being injected.
    return Preconditions.checkNotNull(
        module.provideNetworkAPI(retrofitAPIProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkAPI> create(
      BaseModule module, Provider<RetrofitAPI> retrofitAPIProvider) {
    return new BaseModule_ProvideNetworkAPIFactory(module, retrofitAPIProvider);
  }
}
