/*
 * Supplies Retrofit to the Dagger graph: each get asks the client provider for an OkHttpClient and
 * hands it to NetWorkModule.provideRetrofit. With the OkHttpClient factory as that provider, one
 * uncached get runs the whole chain from cache to client to Retrofit.
 */
package com.alvavio.base.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetWorkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetWorkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetWorkModule_ProvideRetrofitFactory(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Builds a new Retrofit on the provided client on every get. A null result throws
   * NullPointerException with this message.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way in, equivalent to the constructor; the module and provider are kept exactly as
   * given.
   */
  public static Factory<Retrofit> create(NetWorkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetWorkModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }
}
