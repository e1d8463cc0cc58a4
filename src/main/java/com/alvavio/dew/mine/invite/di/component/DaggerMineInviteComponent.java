/*
 * Builds the object graph for the two invite activities. A Retrofit taken from the parent
 * AppComponent feeds a RetrofitAPI, then a NetworkAPI, then a MineInviteModel, then a
 * MineInvitePresenter, and that presenter provider is given to a member injector for each
 * activity. The Builder must be given an AppComponent before build, while the module is optional.
 * Each presenter lookup calls the module again, which creates a new MineInvitePresenterImpl around
 * a new MineInviteModelImpl.
 */
package com.alvavio.dew.mine.invite.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.mine.invite.di.module.MineInviteModule;
import com.alvavio.dew.mine.invite.di.module.MineInviteModule_ProvideMineInviteModelFactory;
import com.alvavio.dew.mine.invite.di.module.MineInviteModule_ProvideMineInvitePresenterFactory;
import com.alvavio.dew.mine.invite.mvp.model.MineInviteModel;
import com.alvavio.dew.mine.invite.mvp.presenter.MineInvitePresenter;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteFrindActivity;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteFrindActivity_MembersInjector;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteLsitActivity;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteLsitActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerMineInviteComponent implements MineInviteComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<MineInviteModel> provideMineInviteModelProvider;

  private Provider<MineInvitePresenter> provideMineInvitePresenterProvider;

  private MembersInjector<MineInviteFrindActivity> mineInviteFrindActivityMembersInjector;

  private MembersInjector<MineInviteLsitActivity> mineInviteLsitActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked its inputs.
   */
  private DaggerMineInviteComponent(Builder builder) {  
    
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      
    // The AppComponent is read from the builder once, when this provider is made. Each get still
    // calls getRetrofit again and rejects a null result.
    this.getRetrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            appComponent.getRetrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
      
    // The invite module is passed where a BaseModule is expected, since MineInviteModule extends
    // it.
    this.provideRetrofitAPIProvider = BaseModule_ProvideRetrofitAPIFactory.create(builder.mineInviteModule, getRetrofitProvider);
      
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.mineInviteModule, provideRetrofitAPIProvider);
      
    // Each provider is assigned after the one it depends on; in any other order the factory would
    // capture a provider field that is still null.
    this.provideMineInviteModelProvider =
        MineInviteModule_ProvideMineInviteModelFactory.create(
            builder.mineInviteModule, provideNetworkAPIProvider);
      
    this.provideMineInvitePresenterProvider =
        MineInviteModule_ProvideMineInvitePresenterFactory.create(
            builder.mineInviteModule, provideMineInviteModelProvider);
      
    // Both activities are wired to the same presenter provider.
    this.mineInviteFrindActivityMembersInjector =
        MineInviteFrindActivity_MembersInjector.create(provideMineInvitePresenterProvider);
      
    this.mineInviteLsitActivityMembersInjector =
        MineInviteLsitActivity_MembersInjector.create(provideMineInvitePresenterProvider);
  }

  @Override
  public void inject(MineInviteFrindActivity activity) {
    mineInviteFrindActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineInviteLsitActivity activity) {
    mineInviteLsitActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineInviteModule mineInviteModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing MineInviteModule is replaced with a default one. The AppComponent cannot be
     * defaulted, so build throws IllegalStateException naming that class when it is missing.
     */
    public MineInviteComponent build() {
      if (mineInviteModule == null) {
        this.mineInviteModule = new MineInviteModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineInviteComponent(this);
    }

    public Builder mineInviteModule(MineInviteModule mineInviteModule) {
      // Null is rejected here, so the null check in build only catches a module that was never
      // set.
      this.mineInviteModule = Preconditions.checkNotNull(mineInviteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
