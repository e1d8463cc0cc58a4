/*
 * Builds and wires the dependency graph for three activities: StandAsideDetailsActivity,
 * StandAsideYsActivity and YsPLActivity. Retrofit comes from the required AppComponent; a chain of
 * providers turns it into a RetrofitAPI, then a NetworkAPI, then a StandAsideDetailsModel, then a
 * StandAsideDetailsPresenter, and the three members injectors all share that presenter provider.
 * initialize has to run before any inject call, which the private constructor ensures, and each
 * inject method only forwards to its injector.
 */
package com.alvavio.dew.standaside.details.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.standaside.details.di.module.StandAsideDetailsModule;
import com.alvavio.dew.standaside.details.di.module.StandAsideDetailsModule_ProvideStandAsideDetailsModelFactory;
import com.alvavio.dew.standaside.details.di.module.StandAsideDetailsModule_ProvideStandAsideDetailsPresenterFactory;
import com.alvavio.dew.standaside.details.mvp.model.StandAsideDetailsModel;
import com.alvavio.dew.standaside.details.mvp.presenter.StandAsideDetailsPresenter;
import com.alvavio.dew.standaside.details.mvp.ui.StandAsideDetailsActivity;
import com.alvavio.dew.standaside.details.mvp.ui.StandAsideDetailsActivity_MembersInjector;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity_MembersInjector;
import com.alvavio.dew.standaside.ysaside.mvp.ui.YsPLActivity;
import com.alvavio.dew.standaside.ysaside.mvp.ui.YsPLActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerStandAsideDetailsComponent implements StandAsideDetailsComponent {
  /**
   * Fetches Retrofit from the AppComponent on every get, refusing a null result.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<StandAsideDetailsModel> provideStandAsideDetailsModelProvider;

  private Provider<StandAsideDetailsPresenter> provideStandAsideDetailsPresenterProvider;

  private MembersInjector<StandAsideDetailsActivity> standAsideDetailsActivityMembersInjector;

  private MembersInjector<StandAsideYsActivity> standAsideYsActivityMembersInjector;

  private MembersInjector<YsPLActivity> ysPLActivityMembersInjector;

  /**
   * Only the Builder calls this, after build has checked its inputs.
   */
  private DaggerStandAsideDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory copies the AppComponent reference at this point, so changing the
    // builder afterwards does not affect this component.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The BaseModule factories receive the details module as their module instance, linking
    // Retrofit to the API types.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(
            builder.standAsideDetailsModule, getRetrofitProvider);

    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.standAsideDetailsModule, provideRetrofitAPIProvider);

    // Model and presenter are built from the NetworkAPI provider; Retrofit is the only thing this
    // graph takes from the app component.
    this.provideStandAsideDetailsModelProvider =
        StandAsideDetailsModule_ProvideStandAsideDetailsModelFactory.create(
            builder.standAsideDetailsModule, provideNetworkAPIProvider);

    this.provideStandAsideDetailsPresenterProvider =
        StandAsideDetailsModule_ProvideStandAsideDetailsPresenterFactory.create(
            builder.standAsideDetailsModule, provideStandAsideDetailsModelProvider);

    // All three injectors take the same presenter provider, so every activity gets its presenter
    // from one chain.
    this.standAsideDetailsActivityMembersInjector =
        StandAsideDetailsActivity_MembersInjector.create(
            provideStandAsideDetailsPresenterProvider);

    this.standAsideYsActivityMembersInjector =
        StandAsideYsActivity_MembersInjector.create(provideStandAsideDetailsPresenterProvider);

    this.ysPLActivityMembersInjector =
        YsPLActivity_MembersInjector.create(provideStandAsideDetailsPresenterProvider);
  }

  @Override
  public void inject(StandAsideDetailsActivity activity) {
    standAsideDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StandAsideYsActivity activity) {
    standAsideYsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(YsPLActivity activity) {
    ysPLActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StandAsideDetailsModule standAsideDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module falls back to a new default instance when not set, while the AppComponent has no
     * default.
     */
    public StandAsideDetailsComponent build() {
      if (standAsideDetailsModule == null) {
        this.standAsideDetailsModule = new StandAsideDetailsModule();
      }
      // Without an AppComponent there is no Retrofit source, so build fails here instead of at the
      // first get.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStandAsideDetailsComponent(this);
    }

    public Builder standAsideDetailsModule(StandAsideDetailsModule standAsideDetailsModule) {
      // Null arguments are rejected immediately, so a null can never replace a module already set.
      this.standAsideDetailsModule = Preconditions.checkNotNull(standAsideDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
