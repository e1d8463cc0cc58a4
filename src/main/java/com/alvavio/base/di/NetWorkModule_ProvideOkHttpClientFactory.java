/*
 * Supplies an OkHttpClient to the Dagger graph by taking a Cache from its provider and passing it
 * to NetWorkModule.provideOkHttpClient. Being a Factory, it can serve as the client provider of
 * NetWorkModule_ProvideRetrofitFactory. It keeps no instance, so a single client exists only if
 * the component caches what this returns.
 */
package com.alvavio.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetWorkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetWorkModule module;

  /**
   * Read again on each get, so which Cache arrives depends on how the component scopes that
   * provider.
   */
  private final Provider<Cache> cacheProvider;

  public NetWorkModule_ProvideOkHttpClientFactory(NetWorkModule module,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Builds a new client from the provided cache on every get. A null result throws
   * NullPointerException with this message.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetWorkModule module, Provider<Cache> cacheProvider) {
    return new NetWorkModule_ProvideOkHttpClientFactory(module, cacheProvider);
  }
}
