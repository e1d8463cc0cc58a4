/*
 * Supplies the OkHttp Cache by asking NetWorkModule to build one from the Context. The component
 * wraps this factory so that get runs once per graph.
 */
package com.alvavio.base.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetWorkModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final NetWorkModule module;

  private final Provider<Context> contextProvider;

  public NetWorkModule_ProvideOkHttpCacheFactory(NetWorkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Fetches the Context again on every call, and turns a null Cache from the module into a
    // NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.provideOkHttpCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(NetWorkModule module, Provider<Context> contextProvider) {
    return new NetWorkModule_ProvideOkHttpCacheFactory(module, contextProvider);
  }
}
