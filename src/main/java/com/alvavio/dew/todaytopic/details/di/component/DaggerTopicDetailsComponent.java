/*
 * Wires the topic-details screens to their presenter. initialize builds a chain of providers: the
 * Retrofit held by the AppComponent, then RetrofitAPI, NetworkAPI, a TopicDetailsModel and a
 * TopicDetailsPresenter. The presenter provider then goes to one members injector per activity. A
 * caller gets an instance through builder(), must supply an AppComponent, and then calls an inject
 * overload, which only forwards to the matching injector. All providers are assigned once, at
 * construction.
 */
package com.alvavio.dew.todaytopic.details.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.todaytopic.details.di.module.TopicDetailsModule;
import com.alvavio.dew.todaytopic.details.di.module.TopicDetailsModule_ProvideTopicDetailsModelFactory;
import com.alvavio.dew.todaytopic.details.di.module.TopicDetailsModule_ProvideTopicDetailsPresenterFactory;
import com.alvavio.dew.todaytopic.details.mvp.model.TopicDetailsModel;
import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;
import com.alvavio.dew.todaytopic.details.mvp.ui.CustomCommentActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.CustomCommentActivity_MembersInjector;
import com.alvavio.dew.todaytopic.details.mvp.ui.DkzxDetailsActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.DkzxDetailsActivity_MembersInjector;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxPicActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxPicActivity_MembersInjector;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxVideoActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxVideoActivity_MembersInjector;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTopicDetailsComponent implements TopicDetailsComponent {
  /**
   * None of these providers is wrapped in a caching provider, so every presenter request runs the
   * module methods again and yields a new presenter on a new model.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<TopicDetailsModel> provideTopicDetailsModelProvider;

  private Provider<TopicDetailsPresenter> provideTopicDetailsPresenterProvider;

  private MembersInjector<TopicDetailsActivity> topicDetailsActivityMembersInjector;

  private MembersInjector<DkzxDetailsActivity> dkzxDetailsActivityMembersInjector;

  private MembersInjector<PublishDkzxPicActivity> publishDkzxPicActivityMembersInjector;

  private MembersInjector<PublishDkzxVideoActivity> publishDkzxVideoActivityMembersInjector;

  private MembersInjector<CustomCommentActivity> customCommentActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * appComponent is set and supplied a default module.
   */
  private DaggerTopicDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the provider assigned just before it, so moving an
   * assignment above its input would hand a null provider to that factory; for example
   * provideNetworkAPIProvider needs provideRetrofitAPIProvider, which needs getRetrofitProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the builder's AppComponent once, then asks it for Retrofit on every get; a null
    // Retrofit fails here with the message below rather than later inside a factory.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The RetrofitAPI and NetworkAPI factories receive the TopicDetailsModule, which extends
    // BaseModule, so the BaseModule provide methods run on that same module instance.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(builder.topicDetailsModule, getRetrofitProvider);
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.topicDetailsModule, provideRetrofitAPIProvider);
    this.provideTopicDetailsModelProvider =
        TopicDetailsModule_ProvideTopicDetailsModelFactory.create(
            builder.topicDetailsModule, provideNetworkAPIProvider);
    this.provideTopicDetailsPresenterProvider =
        TopicDetailsModule_ProvideTopicDetailsPresenterFactory.create(
            builder.topicDetailsModule, provideTopicDetailsModelProvider);
    // All five injectors share one presenter provider, so each activity type gets a
    // TopicDetailsPresenter built by the same module.
    this.topicDetailsActivityMembersInjector =
        TopicDetailsActivity_MembersInjector.create(provideTopicDetailsPresenterProvider);
    this.dkzxDetailsActivityMembersInjector =
        DkzxDetailsActivity_MembersInjector.create(provideTopicDetailsPresenterProvider);
    this.publishDkzxPicActivityMembersInjector =
        PublishDkzxPicActivity_MembersInjector.create(provideTopicDetailsPresenterProvider);
    this.publishDkzxVideoActivityMembersInjector =
        PublishDkzxVideoActivity_MembersInjector.create(provideTopicDetailsPresenterProvider);
    this.customCommentActivityMembersInjector =
        CustomCommentActivity_MembersInjector.create(provideTopicDetailsPresenterProvider);
  }

  /**
   * The inject overloads differ only in activity type and target injector; the argument's static
   * type picks the overload.
   */
  @Override
  public void inject(TopicDetailsActivity activity) {
    topicDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DkzxDetailsActivity activity) {
    dkzxDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishDkzxPicActivity activity) {
    publishDkzxPicActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishDkzxVideoActivity activity) {
    publishDkzxVideoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CustomCommentActivity activity) {
    customCommentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two dependencies; setters may be called in any order or repeated, and the last value
   * wins.
   */
  public static final class Builder {
    private TopicDetailsModule topicDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    public TopicDetailsComponent build() {
      // A missing module is replaced by a default TopicDetailsModule, so callers set one only when
      // they want their own instance.
      if (topicDetailsModule == null) {
        this.topicDetailsModule = new TopicDetailsModule();
      }
      // AppComponent has no default because the Retrofit provider reads from it; building without
      // it throws IllegalStateException naming the AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicDetailsComponent(this);
    }

    /**
     * Rejects null through checkNotNull, so a null module at build time means the setter was never
     * called.
     */
    public Builder topicDetailsModule(TopicDetailsModule topicDetailsModule) {
      this.topicDetailsModule = Preconditions.checkNotNull(topicDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
