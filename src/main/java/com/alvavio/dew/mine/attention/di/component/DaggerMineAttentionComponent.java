/*
 * Wires the dependency chain for the attention fragments. Retrofit comes from the AppComponent and
 * becomes RetrofitAPI, then NetworkAPI, then MineAttentionModel and finally
 * MineAttentionPresenter, which the two fragment injectors receive. Each link is a Provider built
 * in initialize from the one before it, so nothing in the chain is created until something calls
 * get on it. The Builder must be given an AppComponent, while the module is optional and defaults
 * to a new MineAttentionModule. The model and presenter factories keep no instance, so each get
 * builds a new model and presenter.
 */
package com.alvavio.dew.mine.attention.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.mine.attention.di.module.MineAttentionModule;
import com.alvavio.dew.mine.attention.di.module.MineAttentionModule_ProvideMineAttentionModelFactory;
import com.alvavio.dew.mine.attention.di.module.MineAttentionModule_ProvideMineAttentionPresenterFactory;
import com.alvavio.dew.mine.attention.mvp.model.MineAttentionModel;
import com.alvavio.dew.mine.attention.mvp.presenter.MineAttentionPresenter;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionAsideFragment;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionAsideFragment_MembersInjector;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionDkFragment;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionDkFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class DaggerMineAttentionComponent implements MineAttentionComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<MineAttentionModel> provideMineAttentionModelProvider;

  private Provider<MineAttentionPresenter> provideMineAttentionPresenterProvider;

  private MembersInjector<AttentionAsideFragment> attentionAsideFragmentMembersInjector;

  private MembersInjector<AttentionDkFragment> attentionDkFragmentMembersInjector;

  private DaggerMineAttentionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the AppComponent when initialize runs and asks it for Retrofit on every get. A null
    // return raises a NullPointerException with the message below instead of passing null down the
    // chain.
    this.getRetrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            appComponent.getRetrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The BaseModule factories receive mineAttentionModule because MineAttentionModule extends
    // BaseModule, so the inherited provide methods run on that instance.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(builder.mineAttentionModule, getRetrofitProvider);
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.mineAttentionModule, provideRetrofitAPIProvider);
    // Order matters here: each assignment reads the provider field set just above it, and moving a
    // line earlier would capture a null provider.
    this.provideMineAttentionModelProvider =
        MineAttentionModule_ProvideMineAttentionModelFactory.create(
            builder.mineAttentionModule, provideNetworkAPIProvider);
    this.provideMineAttentionPresenterProvider =
        MineAttentionModule_ProvideMineAttentionPresenterFactory.create(
            builder.mineAttentionModule, provideMineAttentionModelProvider);
    // Both fragment injectors share one presenter provider, and each get on it builds a fresh
    // presenter with a fresh model.
    this.attentionAsideFragmentMembersInjector =
        AttentionAsideFragment_MembersInjector.create(provideMineAttentionPresenterProvider);
    this.attentionDkFragmentMembersInjector =
        AttentionDkFragment_MembersInjector.create(provideMineAttentionPresenterProvider);
  }

  @Override
  public void inject(AttentionAsideFragment fragment) {
    attentionAsideFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AttentionDkFragment fragment) {
    attentionDkFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineAttentionModule mineAttentionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MineAttentionComponent build() {
      // A missing module is replaced by a default one. A missing AppComponent cannot be defaulted,
      // so build fails with IllegalStateException.
      if (mineAttentionModule == null) {
        this.mineAttentionModule = new MineAttentionModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineAttentionComponent(this);
    }

    public Builder mineAttentionModule(MineAttentionModule mineAttentionModule) {
      // Null is rejected when set, with a NullPointerException, rather than being left for build
      // to find.
      this.mineAttentionModule = Preconditions.checkNotNull(mineAttentionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
