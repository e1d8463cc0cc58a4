/*
 * Builds the login feature's object graph and injects it into seven activity types. The Builder
 * collects a LoginModule (a new one if none is given) and a required AppComponent, and the private
 * constructor runs initialize. initialize chains providers from the app's Retrofit through
 * RetrofitAPI and NetworkAPI to a LoginModel and then a LoginPresenter. Each activity type gets
 * its own members injector, and all of them read from that single presenter provider. The
 * presenter and model factories call their module methods on every get(), so each request builds a
 * new presenter and model.
 */
package com.alvavio.dew.login.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.login.di.module.LoginModule;
import com.alvavio.dew.login.di.module.LoginModule_ProvideLoginModelFactory;
import com.alvavio.dew.login.di.module.LoginModule_ProvideLoginPresenterFactory;
import com.alvavio.dew.login.mvp.model.LoginModel;
import com.alvavio.dew.login.mvp.presenter.LoginPresenter;
import com.alvavio.dew.login.mvp.ui.activity.BdPhoneActivity;
import com.alvavio.dew.login.mvp.ui.activity.BdPhoneActivity_MembersInjector;
import com.alvavio.dew.login.mvp.ui.activity.ForgetPassCodeActivity;
import com.alvavio.dew.login.mvp.ui.activity.ForgetPassCodeActivity_MembersInjector;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity_MembersInjector;
import com.alvavio.dew.login.mvp.ui.activity.MineCHangePhoneActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineCHangePhoneActivity_MembersInjector;
import com.alvavio.dew.login.mvp.ui.activity.MineChangeNewPhoneActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineChangeNewPhoneActivity_MembersInjector;
import com.alvavio.dew.login.mvp.ui.activity.MineSetPwdActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineSetPwdActivity_MembersInjector;
import com.alvavio.dew.login.mvp.ui.activity.VerifyActivity;
import com.alvavio.dew.login.mvp.ui.activity.VerifyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLoginComponent implements LoginComponent {
  private MembersInjector<BdPhoneActivity> bdPhoneActivityMembersInjector;

  private MembersInjector<ForgetPassCodeActivity> forgetPassCodeActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<MineCHangePhoneActivity> mineCHangePhoneActivityMembersInjector;

  private MembersInjector<MineChangeNewPhoneActivity> mineChangeNewPhoneActivityMembersInjector;

  private MembersInjector<MineSetPwdActivity> mineSetPwdActivityMembersInjector;

  private MembersInjector<VerifyActivity> verifyActivityMembersInjector;

  /**
   * The provider fields form a chain in which each one is created from the one before it, ending
   * in the presenter provider that every injector uses.
   */
  private Provider<LoginModel> provideLoginModelProvider;

  private Provider<LoginPresenter> provideLoginPresenterProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call captures the provider object it is given at that
   * moment, so creating a factory before its input is assigned would capture null.
   */
  private void initialize(final Builder builder) {
    // Adapts the AppComponent's getRetrofit method into a Provider. The component is copied from
    // the builder when the anonymous factory is created, and a null Retrofit fails with a
    // NullPointerException carrying the message below.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The BaseModule factories take the LoginModule because it extends BaseModule, so the
    // RetrofitAPI and NetworkAPI provide methods run on that same module instance.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(builder.loginModule, getRetrofitProvider);
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(builder.loginModule, provideRetrofitAPIProvider);
    this.provideLoginModelProvider =
        LoginModule_ProvideLoginModelFactory.create(builder.loginModule, provideNetworkAPIProvider);
    this.provideLoginPresenterProvider =
        LoginModule_ProvideLoginPresenterFactory.create(
            builder.loginModule, provideLoginModelProvider);
    // All seven injectors share the one presenter provider; they differ only in the activity class
    // whose fields they fill.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideLoginPresenterProvider);
    this.bdPhoneActivityMembersInjector =
        BdPhoneActivity_MembersInjector.create(provideLoginPresenterProvider);
    this.forgetPassCodeActivityMembersInjector =
        ForgetPassCodeActivity_MembersInjector.create(provideLoginPresenterProvider);
    this.verifyActivityMembersInjector =
        VerifyActivity_MembersInjector.create(provideLoginPresenterProvider);
    this.mineCHangePhoneActivityMembersInjector =
        MineCHangePhoneActivity_MembersInjector.create(provideLoginPresenterProvider);
    this.mineChangeNewPhoneActivityMembersInjector =
        MineChangeNewPhoneActivity_MembersInjector.create(provideLoginPresenterProvider);
    this.mineSetPwdActivityMembersInjector =
        MineSetPwdActivity_MembersInjector.create(provideLoginPresenterProvider);
  }

  /**
   * initialize always runs from the private constructor, so every injector field is set before any
   * inject call can reach it.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BdPhoneActivity activity) {
    bdPhoneActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPassCodeActivity activity) {
    forgetPassCodeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VerifyActivity activity) {
    verifyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineCHangePhoneActivity activity) {
    mineCHangePhoneActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineChangeNewPhoneActivity activity) {
    mineChangeNewPhoneActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineSetPwdActivity activity) {
    mineSetPwdActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Only appComponent is mandatory; loginModule is optional and falls back to a default instance.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * For example, builder().appComponent(app).build() creates a fresh LoginModule, while leaving
     * out appComponent throws an IllegalStateException whose message names the AppComponent class.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException rather than being read as a request for
     * the default. To get the default module, skip this call.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * A null component fails at this point, so the check in build only catches the case where this
     * method was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
