/*
 * Builds the object graph that supplies a StandAsideListPresenter to JxzFragment and WqFragemnt. A
 * Retrofit instance from the AppComponent passes through providers created in a fixed order and
 * becomes a RetrofitAPI, then a NetworkAPI, a StandAsideListModel and finally the presenter. Each
 * fragment's members injector draws from that presenter provider. The presenter and model
 * factories are not cached, so each request for a presenter builds a new presenter on a new model.
 * The Builder must receive an AppComponent before build. The module is optional and defaults to a
 * new instance.
 */
package com.alvavio.dew.standaside.main.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.standaside.main.di.module.StandAsideListModule;
import com.alvavio.dew.standaside.main.di.module.StandAsideListModule_ProvideStandAsideListModelFactory;
import com.alvavio.dew.standaside.main.di.module.StandAsideListModule_ProvideStandAsideListPresenterFactory;
import com.alvavio.dew.standaside.main.mvp.jxz.JxzFragment;
import com.alvavio.dew.standaside.main.mvp.jxz.JxzFragment_MembersInjector;
import com.alvavio.dew.standaside.main.mvp.model.StandAsideListModel;
import com.alvavio.dew.standaside.main.mvp.presenter.StandAsideListPresenter;
import com.alvavio.dew.standaside.main.mvp.wq.WqFragemnt;
import com.alvavio.dew.standaside.main.mvp.wq.WqFragemnt_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerStandAsideListComponent implements StandAsideListComponent {
  /**
   * Bridges the AppComponent's Retrofit into this graph; every other provider here is built on top
   * of it.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<StandAsideListModel> provideStandAsideListModelProvider;

  private Provider<StandAsideListPresenter> provideStandAsideListPresenterProvider;

  private MembersInjector<JxzFragment> jxzFragmentMembersInjector;

  private MembersInjector<WqFragemnt> wqFragemntMembersInjector;

  private DaggerStandAsideListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created from the one assigned just before it, so the assignments must stay in
   * dependency order; moving one earlier would hand a null provider to its factory.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            // A null Retrofit from the AppComponent raises a NullPointerException with this
            // message when the provider is used, not when the component is built.
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The RetrofitAPI and NetworkAPI factories receive the list module as their BaseModule, which
    // works because StandAsideListModule extends it.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(
            builder.standAsideListModule, getRetrofitProvider);
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.standAsideListModule, provideRetrofitAPIProvider);
    this.provideStandAsideListModelProvider =
        StandAsideListModule_ProvideStandAsideListModelFactory.create(
            builder.standAsideListModule, provideNetworkAPIProvider);
    this.provideStandAsideListPresenterProvider =
        StandAsideListModule_ProvideStandAsideListPresenterFactory.create(
            builder.standAsideListModule, provideStandAsideListModelProvider);
    this.jxzFragmentMembersInjector =
        JxzFragment_MembersInjector.create(provideStandAsideListPresenterProvider);
    this.wqFragemntMembersInjector =
        WqFragemnt_MembersInjector.create(provideStandAsideListPresenterProvider);
  }

  @Override
  public void inject(JxzFragment jxzFragment) {
    jxzFragmentMembersInjector.injectMembers(jxzFragment);
  }

  @Override
  public void inject(WqFragemnt wqFragemnt) {
    wqFragemntMembersInjector.injectMembers(wqFragemnt);
  }

  public static final class Builder {
    private StandAsideListModule standAsideListModule;

    private AppComponent appComponent;

    private Builder() {}

    public StandAsideListComponent build() {
      // A missing module is replaced by a fresh one, but a missing AppComponent cannot be
      // defaulted, so build stops with an IllegalStateException naming that type.
      if (standAsideListModule == null) {
        this.standAsideListModule = new StandAsideListModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStandAsideListComponent(this);
    }

    public Builder standAsideListModule(StandAsideListModule standAsideListModule) {
      this.standAsideListModule = Preconditions.checkNotNull(standAsideListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
