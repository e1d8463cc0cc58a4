/*
 * Builds the object graph that supplies an ExpertPresenter to ExpertActivity and DkVideoActivity.
 * The Builder collects a required AppComponent and an optional ExpertModule. initialize then links
 * providers into a chain, each pulling its input from the one before: Retrofit from the
 * AppComponent, then RetrofitAPI, NetworkAPI, ExpertModel and finally ExpertPresenter. Each inject
 * method hands its activity to a members injector that draws from the presenter provider.
 */
package com.alvavio.dew.todaytopic.expert.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.todaytopic.expert.di.module.ExpertModule;
import com.alvavio.dew.todaytopic.expert.di.module.ExpertModule_ProvideExpertModelFactory;
import com.alvavio.dew.todaytopic.expert.di.module.ExpertModule_ProvideExpertPresenterFactory;
import com.alvavio.dew.todaytopic.expert.mvp.model.ExpertModel;
import com.alvavio.dew.todaytopic.expert.mvp.presenter.ExpertPresenter;
import com.alvavio.dew.todaytopic.expert.mvp.ui.DkVideoActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.DkVideoActivity_MembersInjector;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerExpertComponent implements ExpertComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<ExpertModel> provideExpertModelProvider;

  private Provider<ExpertPresenter> provideExpertPresenterProvider;

  private MembersInjector<ExpertActivity> expertActivityMembersInjector;

  private MembersInjector<DkVideoActivity> dkVideoActivityMembersInjector;

  private DaggerExpertComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory's create is given the provider assigned just above it, so
   * moving an assignment ahead of its input would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // The AppComponent is read from the builder once, when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            // A null Retrofit from the parent component throws NullPointerException here rather
            // than travelling down the chain.
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The BaseModule factories accept expertModule because ExpertModule extends BaseModule.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(
            builder.expertModule, getRetrofitProvider);
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.expertModule, provideRetrofitAPIProvider);
    this.provideExpertModelProvider =
        ExpertModule_ProvideExpertModelFactory.create(
            builder.expertModule, provideNetworkAPIProvider);
    this.provideExpertPresenterProvider =
        ExpertModule_ProvideExpertPresenterFactory.create(
            builder.expertModule, provideExpertModelProvider);
    // Both injectors share one presenter provider. The presenter and model factories call their
    // module method on every get, so each injection builds a new presenter and a new model.
    this.expertActivityMembersInjector =
        ExpertActivity_MembersInjector.create(provideExpertPresenterProvider);
    this.dkVideoActivityMembersInjector =
        DkVideoActivity_MembersInjector.create(provideExpertPresenterProvider);
  }

  @Override
  public void inject(ExpertActivity activity) {
    expertActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DkVideoActivity activity) {
    dkVideoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ExpertModule expertModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * expertModule falls back to a fresh ExpertModule, but appComponent has no fallback, so build
     * throws IllegalStateException naming the AppComponent class when it was never set.
     */
    public ExpertComponent build() {
      if (expertModule == null) {
        this.expertModule = new ExpertModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExpertComponent(this);
    }

    public Builder expertModule(ExpertModule expertModule) {
      // Null is rejected here, so the default in build applies only when this setter is never
      // called.
      this.expertModule = Preconditions.checkNotNull(expertModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
