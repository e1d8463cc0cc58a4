/*
 * Builds the object graph for the two settings screens and injects a MineSetPresenter into each.
 * The Builder takes a required AppComponent and an optional MineSetModule. initialize then chains
 * the providers in dependency order: Retrofit from the AppComponent, then RetrofitAPI, NetworkAPI,
 * MineSetModel and MineSetPresenter, and last one members injector per activity. None of these
 * providers caches its result, so every get() walks the chain again. The shown module methods
 * build a fresh model and presenter on each call, so the two activities never share a presenter
 * instance.
 */
package com.alvavio.dew.mine.set.di.compontent;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.mine.set.di.module.MineSetModule;
import com.alvavio.dew.mine.set.di.module.MineSetModule_ProvideMineSetPresenterFactory;
import com.alvavio.dew.mine.set.di.module.MineSetModule_ProvideMineSetSetModelFactory;
import com.alvavio.dew.mine.set.mvp.model.MineSetModel;
import com.alvavio.dew.mine.set.mvp.presenter.MineSetPresenter;
import com.alvavio.dew.mine.set.mvp.ui.MineBdLuckyCodeActivity;
import com.alvavio.dew.mine.set.mvp.ui.MineBdLuckyCodeActivity_MembersInjector;
import com.alvavio.dew.mine.set.mvp.ui.MineSetActivity;
import com.alvavio.dew.mine.set.mvp.ui.MineSetActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMineSetComponent implements MineSetComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<MineSetModel> provideMineSetSetModelProvider;

  private Provider<MineSetPresenter> provideMineSetPresenterProvider;

  private MembersInjector<MineSetActivity> mineSetActivityMembersInjector;

  private MembersInjector<MineBdLuckyCodeActivity> mineBdLuckyCodeActivityMembersInjector;

  private DaggerMineSetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each provider is built from the field assigned just before it.
   * Moving an assignment up would hand a still-null field to the next factory, and that would only
   * fail later, when get() is called.
   */
  private void initialize(final Builder builder) {
    // Reads the Retrofit from the AppComponent on each get() rather than once here. A null result
    // throws a NullPointerException carrying the message below.
    this.getRetrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The BaseModule factories receive the MineSetModule instance, which works because
    // MineSetModule extends BaseModule.
    this.provideRetrofitAPIProvider = BaseModule_ProvideRetrofitAPIFactory.create(builder.mineSetModule,
                getRetrofitProvider);
    this.provideNetworkAPIProvider = BaseModule_ProvideNetworkAPIFactory.create(builder.mineSetModule,
            provideRetrofitAPIProvider);
    this.provideMineSetSetModelProvider =
            MineSetModule_ProvideMineSetSetModelFactory.create(builder.mineSetModule, provideNetworkAPIProvider);
    this.provideMineSetPresenterProvider =
            MineSetModule_ProvideMineSetPresenterFactory.create(builder.mineSetModule, provideMineSetSetModelProvider);

    // Both injectors share one presenter provider, but each injection calls get() and so receives
    // its own presenter.
    this.mineSetActivityMembersInjector =
            MineSetActivity_MembersInjector.create(provideMineSetPresenterProvider);
    this.mineBdLuckyCodeActivityMembersInjector =
            MineBdLuckyCodeActivity_MembersInjector.create(provideMineSetPresenterProvider);
  }

  @Override
  public void inject(MineSetActivity activity) {
    mineSetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineBdLuckyCodeActivity activity) {
    mineBdLuckyCodeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineSetModule mineSetModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters may be called in any order before build. A missing MineSetModule is replaced by a
     * default instance, while a missing AppComponent fails with an IllegalStateException naming
     * that interface.
     */
    public MineSetComponent build() {
      if (mineSetModule == null) {
        this.mineSetModule = new MineSetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineSetComponent(this);
    }

    public Builder mineSetModule(MineSetModule mineSetModule) {
      this.mineSetModule = Preconditions.checkNotNull(mineSetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
