/*
 * Wires up TodayTopicFragment's dependencies. Retrofit from the app-wide AppComponent feeds a
 * RetrofitAPI provider, then a NetworkAPI provider, then the TodayModel and TodayPresenter
 * providers. The last of these backs the members injector that inject uses to fill the fragment's
 * fields. Instances come only from Builder, which needs an AppComponent and makes a new
 * TodayModule when none is set.
 */
package com.alvavio.dew.todaytopic.main.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.todaytopic.main.di.module.TodayModule;
import com.alvavio.dew.todaytopic.main.di.module.TodayModule_ProvideTodayModelFactory;
import com.alvavio.dew.todaytopic.main.di.module.TodayModule_ProvideTodayPresenterFactory;
import com.alvavio.dew.todaytopic.main.mvp.model.TodayModel;
import com.alvavio.dew.todaytopic.main.mvp.presenter.TodayPresenter;
import com.alvavio.dew.todaytopic.main.mvp.ui.TodayTopicFragment;
import com.alvavio.dew.todaytopic.main.mvp.ui.TodayTopicFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTodayComponent implements TodayComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<TodayModel> provideTodayModelProvider;

  private Provider<TodayPresenter> provideTodayPresenterProvider;

  private MembersInjector<TodayTopicFragment> todayTopicFragmentMembersInjector;

  private DaggerTodayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider wraps the one assigned just before it, so this order must be kept; assigning a
   * later one first would pass a null field into its factory.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // Read from the builder once, so Retrofit is always taken from the AppComponent set
          // there; each get asks again and throws on a null result.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(
            builder.todayModule, getRetrofitProvider);
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.todayModule, provideRetrofitAPIProvider);
    this.provideTodayModelProvider =
        TodayModule_ProvideTodayModelFactory.create(
            builder.todayModule, provideNetworkAPIProvider);
    this.provideTodayPresenterProvider =
        TodayModule_ProvideTodayPresenterFactory.create(
            builder.todayModule, provideTodayModelProvider);
    this.todayTopicFragmentMembersInjector =
        TodayTopicFragment_MembersInjector.create(provideTodayPresenterProvider);
  }

  /**
   * The provider chain is only asked for values here, when the fragment's fields are filled, not
   * when the component is built.
   */
  @Override
  public void inject(TodayTopicFragment fragment) {
    todayTopicFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TodayModule todayModule;

    private AppComponent appComponent;

    private Builder() {}

    public TodayComponent build() {
      // The module is optional and defaults to a fresh instance, whereas a missing AppComponent
      // makes build throw straight away.
      if (todayModule == null) {
        this.todayModule = new TodayModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTodayComponent(this);
    }

    public Builder todayModule(TodayModule todayModule) {
      // Rejects null, so an explicitly passed module always takes the place of the default.
      this.todayModule = Preconditions.checkNotNull(todayModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
