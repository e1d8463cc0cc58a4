/*
 * Builds the application-wide object graph: the Builder takes an AppModule and a NetWorkModule,
 * and build() checks that both were set. initialize then chains the providers from Context to
 * Cache to OkHttpClient to Retrofit, and wraps each one so it is created at most once per
 * component. The first getRetrofit call pulls the whole chain, and later calls return the same
 * Retrofit. inject performs no member injection on the application.
 */
package com.alvavio.base.di;

import android.content.Context;

import com.alvavio.base.app.BaseApplication;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 自动生成的注入类
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each factory is given the provider assigned just before it, so moving a
    // line would hand a still-null provider to the next factory.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder
        .appModule));
    this.provideOkHttpCacheProvider = DoubleCheck.provider(NetWorkModule_ProvideOkHttpCacheFactory.create(
        builder.netWorkModule, provideContextProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetWorkModule_ProvideOkHttpClientFactory
        .create(builder.netWorkModule, provideOkHttpCacheProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetWorkModule_ProvideRetrofitFactory.create(
        builder.netWorkModule, provideOkHttpClientProvider));
  }

  @Override
  public void inject(BaseApplication application) {
    // Uses a no-op members injector, so the application receives nothing through this call.
    MembersInjectors.<BaseApplication>noOp().injectMembers(application);
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetWorkModule netWorkModule;

    private Builder() {}

    public AppComponent build() {
      // Both modules are required; a missing one fails here with IllegalStateException instead of
      // later inside a factory.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netWorkModule == null) {
        throw new IllegalStateException(NetWorkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netWorkModule(NetWorkModule netWorkModule) {
      this.netWorkModule = Preconditions.checkNotNull(netWorkModule);
      return this;
    }
  }
}
