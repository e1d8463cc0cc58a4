/*
 * Adapts TopicDetailsModule.provideTopicDetailsPresenter to a Factory: each get requests a model
 * from the model provider first. In the component, that makes every presenter sit on a freshly
 * created model.
 */
package com.alvavio.dew.todaytopic.details.di.module;

import com.alvavio.dew.todaytopic.details.mvp.model.TopicDetailsModel;
import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicDetailsModule_ProvideTopicDetailsPresenterFactory
    implements Factory<TopicDetailsPresenter> {
  private final TopicDetailsModule module;

  private final Provider<TopicDetailsModel> modelProvider;

  public TopicDetailsModule_ProvideTopicDetailsPresenterFactory(
      TopicDetailsModule module, Provider<TopicDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The model is fetched before the module is called; a null presenter from the module fails here
   * with the message below instead of being injected.
   */
  @Override
  public TopicDetailsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTopicDetailsPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicDetailsPresenter> create(
      TopicDetailsModule module, Provider<TopicDetailsModel> modelProvider) {
    return new TopicDetailsModule_ProvideTopicDetailsPresenterFactory(module, modelProvider);
  }
}
