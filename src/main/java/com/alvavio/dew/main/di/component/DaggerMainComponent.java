/*
 * Builds the object graph for MainActivity. Builder collects a MainModule and an AppComponent.
 * initialize then wires a chain of providers, each built from the one before: Retrofit from the
 * AppComponent, then RetrofitAPI, NetworkAPI, MainModel and MainPresenter. The last link is the
 * members injector that inject hands the activity to. Build must be called with an AppComponent
 * set, and inject may run only on the component it returns.
 */
package com.alvavio.dew.main.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.main.di.module.MainModule;
import com.alvavio.dew.main.di.module.MainModule_ProvideMainModelFactory;
import com.alvavio.dew.main.di.module.MainModule_ProvideMainPresenterFactory;
import com.alvavio.dew.main.mvp.model.MainModel;
import com.alvavio.dew.main.mvp.presenter.MainPresenter;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.main.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMainComponent implements MainComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<MainModel> provideMainModelProvider;

  private Provider<MainPresenter> provideMainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created from the field assigned just before it, so moving
   * a step earlier would hand a null provider down the chain.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // Captures builder.appComponent once, when initialize runs; build has already rejected a
          // null one.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            // A null Retrofit from the AppComponent fails here with a NullPointerException
            // carrying this message, instead of surfacing later inside the API factories.
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // None of these providers is wrapped in a caching provider, so this component itself keeps no
    // single shared instance of any of these objects.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(
            builder.mainModule, getRetrofitProvider);
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.mainModule, provideRetrofitAPIProvider);
    this.provideMainModelProvider =
        MainModule_ProvideMainModelFactory.create(
            builder.mainModule, provideNetworkAPIProvider);
    this.provideMainPresenterProvider =
        MainModule_ProvideMainPresenterFactory.create(
            builder.mainModule, provideMainModelProvider);
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideMainPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing MainModule is replaced by a fresh default one, but a missing AppComponent cannot
     * be made up, so build fails instead of producing a half-wired graph.
     */
    public MainComponent build() {
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
