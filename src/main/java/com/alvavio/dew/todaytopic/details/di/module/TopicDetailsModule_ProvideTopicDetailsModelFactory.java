/*
 * Adapts TopicDetailsModule.provideTopicDetailsModel to a Factory: each get obtains a NetworkAPI
 * from the given provider, passes it to the module and returns the model.
 */
package com.alvavio.dew.todaytopic.details.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.todaytopic.details.mvp.model.TopicDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicDetailsModule_ProvideTopicDetailsModelFactory
    implements Factory<TopicDetailsModel> {
  private final TopicDetailsModule module;

  private final Provider<NetworkAPI> apiProvider;

  public TopicDetailsModule_ProvideTopicDetailsModelFactory(
      TopicDetailsModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * The NetworkAPI is requested on every call rather than stored, and a null model from the module
   * becomes an immediate failure with the message below.
   */
  @Override
  public TopicDetailsModel get() {
    return Preconditions.checkNotNull(
        module.provideTopicDetailsModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used by the component; same result as the public constructor.
   */
  public static Factory<TopicDetailsModel> create(
      TopicDetailsModule module, Provider<NetworkAPI> apiProvider) {
    return new TopicDetailsModule_ProvideTopicDetailsModelFactory(module, apiProvider);
  }
}
