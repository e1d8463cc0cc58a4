/*
 * Supplies RetrofitAPI to Dagger. Each get asks the Retrofit provider for an instance and has
 * BaseModule.provideRetrofitAPI create the service from it. Nothing is kept between calls.
 */
package com.alvavio.dew.common.dragger;

import com.alvavio.dew.api.RetrofitAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseModule_ProvideRetrofitAPIFactory implements Factory<RetrofitAPI> {
  private final BaseModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseModule_ProvideRetrofitAPIFactory(
      BaseModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitAPI get() {
    // If provideRetrofitAPI returns null, this throws with the message below and nothing is
    // injected.
    return Preconditions.checkNotNull(
        module.provideRetrofitAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitAPI> create(
      BaseModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseModule_ProvideRetrofitAPIFactory(module, retrofitProvider);
  }
}
