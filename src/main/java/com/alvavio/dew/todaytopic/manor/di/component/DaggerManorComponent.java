/*
 * Wires up DkManorActivity's dependencies. The Retrofit from the app-wide AppComponent feeds a
 * RetrofitAPI provider and then a NetworkAPI provider. That feeds the ManorModel and
 * ManorPresenter providers, and finally the members injector that inject uses to fill the
 * activity's fields. Instances come only from Builder, which needs an AppComponent and creates a
 * ManorModule when none is supplied.
 */
package com.alvavio.dew.todaytopic.manor.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.todaytopic.manor.di.module.ManorModule;
import com.alvavio.dew.todaytopic.manor.di.module.ManorModule_ProvideTodayModelFactory;
import com.alvavio.dew.todaytopic.manor.di.module.ManorModule_ProvideManorPresenterFactory;
import com.alvavio.dew.todaytopic.manor.mvp.model.ManorModel;
import com.alvavio.dew.todaytopic.manor.mvp.presenter.ManorPresenter;
import com.alvavio.dew.todaytopic.manor.mvp.ui.DkManorActivity;
import com.alvavio.dew.todaytopic.manor.mvp.ui.DkManorActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerManorComponent implements ManorComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<ManorModel> provideTodayModelProvider;

  private Provider<ManorPresenter> provideManorPresenterProvider;

  private MembersInjector<DkManorActivity> dkManorActivityMembersInjector;

  private DaggerManorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment takes the provider set on the line before, so the order is fixed; building a
   * later provider first would give its factory a null field.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // Taken from the builder once, so Retrofit always comes from the AppComponent given
          // there; every get asks it again and throws if it returns null.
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
            builder.manorModule, getRetrofitProvider);
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.manorModule, provideRetrofitAPIProvider);
    this.provideTodayModelProvider =
        ManorModule_ProvideTodayModelFactory.create(
            builder.manorModule, provideNetworkAPIProvider);
    this.provideManorPresenterProvider =
        ManorModule_ProvideManorPresenterFactory.create(
            builder.manorModule, provideTodayModelProvider);
    this.dkManorActivityMembersInjector =
        DkManorActivity_MembersInjector.create(provideManorPresenterProvider);
  }

  /**
   * Values are drawn from the provider chain only here, as the activity's fields are filled, not
   * while the component is being built.
   */
  @Override
  public void inject(DkManorActivity dkManorActivity) {
    dkManorActivityMembersInjector.injectMembers(dkManorActivity);
  }

  public static final class Builder {
    private ManorModule manorModule;

    private AppComponent appComponent;

    private Builder() {}

    public ManorComponent build() {
      // Leaving the module out is allowed and yields a default instance, but leaving out the
      // AppComponent makes build throw immediately.
      if (manorModule == null) {
        this.manorModule = new ManorModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerManorComponent(this);
    }

    public Builder manorModule(ManorModule manorModule) {
      // Rejects null, so a module passed here always replaces the default one.
      this.manorModule = Preconditions.checkNotNull(manorModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
