/*
 * Wires up DkzxActivity's dependencies. The Retrofit instance from the app-wide AppComponent feeds
 * a RetrofitAPI provider, which feeds a NetworkAPI provider, then the DkzxModel and DkzxPresenter
 * providers, and finally the members injector that inject uses to fill the activity's fields.
 * Instances come only from Builder, which requires an AppComponent and falls back to a new
 * DkzxModule when none is given.
 */
package com.alvavio.dew.todaytopic.dkzx.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.todaytopic.dkzx.di.module.DkzxModule;
import com.alvavio.dew.todaytopic.dkzx.di.module.DkzxModule_ProvideTodayModelFactory;
import com.alvavio.dew.todaytopic.dkzx.di.module.DkzxModule_ProvideDkzxPresenterFactory;
import com.alvavio.dew.todaytopic.dkzx.mvp.model.DkzxModel;
import com.alvavio.dew.todaytopic.dkzx.mvp.presenter.DkzxPresenter;
import com.alvavio.dew.todaytopic.dkzx.mvp.ui.DkzxActivity;
import com.alvavio.dew.todaytopic.dkzx.mvp.ui.DkzxActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerDkzxComponent implements DkzxComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<DkzxModel> provideTodayModelProvider;

  private Provider<DkzxPresenter> provideDkzxPresenterProvider;

  private MembersInjector<DkzxActivity> dkzxActivityMembersInjector;

  private DaggerDkzxComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from the one assigned just before it, so the steps must stay in this
   * order; moving one up would hand a still-null field to the next factory.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // Captured once here, so Retrofit always comes from the AppComponent set on the builder;
          // each get asks it again and throws if it returns null.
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
            builder.dkzxModule, getRetrofitProvider);
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.dkzxModule, provideRetrofitAPIProvider);
    this.provideTodayModelProvider =
        DkzxModule_ProvideTodayModelFactory.create(
            builder.dkzxModule, provideNetworkAPIProvider);
    this.provideDkzxPresenterProvider =
        DkzxModule_ProvideDkzxPresenterFactory.create(
            builder.dkzxModule, provideTodayModelProvider);
    this.dkzxActivityMembersInjector =
        DkzxActivity_MembersInjector.create(provideDkzxPresenterProvider);
  }

  /**
   * The providers are asked for values only here, when the activity's injected fields are filled,
   * not when the component is built.
   */
  @Override
  public void inject(DkzxActivity main) {
    dkzxActivityMembersInjector.injectMembers(main);
  }

  public static final class Builder {
    private DkzxModule dkzxModule;

    private AppComponent appComponent;

    private Builder() {}

    public DkzxComponent build() {
      // The module may be left out and gets a default instance, but the AppComponent has no
      // default, so build fails at once without it.
      if (dkzxModule == null) {
        this.dkzxModule = new DkzxModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDkzxComponent(this);
    }

    public Builder dkzxModule(DkzxModule dkzxModule) {
      // Rejects null, so passing a module always replaces the default instead of clearing it.
      this.dkzxModule = Preconditions.checkNotNull(dkzxModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
