/*
 * Builds the object graph for the "mine" screens as a chain of providers. Retrofit comes from the
 * AppComponent and feeds RetrofitAPI, then NetworkAPI, then MineModel, then MinePresenter, with
 * each factory also receiving the builder's mineModule. One presenter provider is shared by the
 * four members injectors that fill MineFragment, MineEditActivity, FeedBackActivity and
 * CheckUserinfoActivity. Builder.build requires an AppComponent and creates a MineModule if none
 * was set, then initialize wires the chain once per component.
 */
package com.alvavio.dew.mine.main.di.compontent;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.mine.main.di.module.MineModule;
import com.alvavio.dew.mine.main.di.module.MineModule_ProvideMineModelFactory;
import com.alvavio.dew.mine.main.di.module.MineModule_ProvideMinePresenterFactory;
import com.alvavio.dew.mine.main.mvp.model.MineModel;
import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;
import com.alvavio.dew.mine.main.mvp.ui.activity.CheckUserinfoActivity;
import com.alvavio.dew.mine.main.mvp.ui.activity.CheckUserinfoActivity_MembersInjector;
import com.alvavio.dew.mine.main.mvp.ui.activity.FeedBackActivity;
import com.alvavio.dew.mine.main.mvp.ui.activity.FeedBackActivity_MembersInjector;
import com.alvavio.dew.mine.main.mvp.ui.activity.MineEditActivity;
import com.alvavio.dew.mine.main.mvp.ui.activity.MineEditActivity_MembersInjector;
import com.alvavio.dew.mine.main.mvp.ui.fragment.MineFragment;
import com.alvavio.dew.mine.main.mvp.ui.fragment.MineFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMineComponent implements MineComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<MineModel> provideMineModelProvider;

  private Provider<MinePresenter> provideMinePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<MineEditActivity> mineEditActivityMembersInjector;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private MembersInjector<CheckUserinfoActivity> checkUserinfoActivityMembersInjector;

  /**
   * Reached only from Builder.build, which has already checked that appComponent is set.
   */
  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get asks the AppComponent for its Retrofit, and a null result throws instead of
    // travelling down the chain.
    this.getRetrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each provider is built from the one created just before it, so the order of these
    // assignments follows the dependency chain and cannot be rearranged.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(builder.mineModule, getRetrofitProvider);

    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(builder.mineModule, provideRetrofitAPIProvider);

    this.provideMineModelProvider =
        MineModule_ProvideMineModelFactory.create(builder.mineModule, provideNetworkAPIProvider);

    this.provideMinePresenterProvider =
        MineModule_ProvideMinePresenterFactory.create(
            builder.mineModule, provideMineModelProvider);

    // All four injectors receive the same presenter provider, so each screen gets its presenter
    // from the same chain.
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(provideMinePresenterProvider);

    this.mineEditActivityMembersInjector =
        MineEditActivity_MembersInjector.create(provideMinePresenterProvider);

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(provideMinePresenterProvider);

    this.checkUserinfoActivityMembersInjector =
        CheckUserinfoActivity_MembersInjector.create(provideMinePresenterProvider);
  }

  /**
   * Each inject method delegates to the injector created in initialize for that type.
   */
  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MineEditActivity activity) {
    mineEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    feedBackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CheckUserinfoActivity activity) {
    checkUserinfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Calls to mineModule and appComponent may come in any order. A missing MineModule gets a
     * default, but a missing AppComponent throws IllegalStateException because nothing else can
     * supply Retrofit.
     */
    public MineComponent build() {
      if (mineModule == null) {
        this.mineModule = new MineModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      // checkNotNull rejects null here, so build's default applies only when this setter is never
      // called.
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
