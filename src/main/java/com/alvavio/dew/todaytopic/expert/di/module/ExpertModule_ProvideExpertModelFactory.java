/*
 * Wraps ExpertModule.provideExpertModel as a provider: each get asks the NetworkAPI provider for a
 * value, passes it to the module and returns the result, rejecting null.
 */
package com.alvavio.dew.todaytopic.expert.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.todaytopic.expert.mvp.model.ExpertModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpertModule_ProvideExpertModelFactory implements Factory<ExpertModel> {
  private final ExpertModule module;

  private final Provider<NetworkAPI> apiProvider;

  public ExpertModule_ProvideExpertModelFactory(
      ExpertModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ExpertModel get() {
    // A new model is built on every call, and a null from the module raises NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideExpertModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpertModel> create(
      ExpertModule module, Provider<NetworkAPI> apiProvider) {
    return new ExpertModule_ProvideExpertModelFactory(module, apiProvider);
  }
}
