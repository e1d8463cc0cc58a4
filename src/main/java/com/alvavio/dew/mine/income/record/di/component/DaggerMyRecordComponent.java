/*
 * Builds the object graph for the income and expense record fragments. The Builder collects an
 * optional MyRecordModule, which defaults to a new instance, and a required AppComponent.
 * initialize then chains providers from the app's Retrofit to RetrofitAPI, NetworkAPI,
 * MyRecordModel and MyRecordPresenter. Both inject methods hand that chain to member injectors
 * that fill InComeFragment and OutFragment. The model and presenter factories call the module on
 * every get, so each request for a presenter builds a new presenter over a new model.
 */
package com.alvavio.dew.mine.income.record.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.mine.income.record.di.module.MyRecordModule;
import com.alvavio.dew.mine.income.record.di.module.MyRecordModule_ProvideMyRecordModelFactory;
import com.alvavio.dew.mine.income.record.di.module.MyRecordModule_ProvideMyRecordPresenterFactory;
import com.alvavio.dew.mine.income.record.mvp.model.MyRecordModel;
import com.alvavio.dew.mine.income.record.mvp.presenter.MyRecordPresenter;
import com.alvavio.dew.mine.income.record.mvp.ui.InComeFragment;
import com.alvavio.dew.mine.income.record.mvp.ui.InComeFragment_MembersInjector;
import com.alvavio.dew.mine.income.record.mvp.ui.OutFragment;
import com.alvavio.dew.mine.income.record.mvp.ui.OutFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerMyRecordComponent implements MyRecordComponent {
  /**
   * Fetches Retrofit from the AppComponent only when a downstream provider asks for it, not when
   * the component is built.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<MyRecordModel> provideMyRecordModelProvider;

  private Provider<MyRecordPresenter> provideMyRecordPresenterProvider;

  private MembersInjector<InComeFragment> inComeFragmentMembersInjector;

  private MembersInjector<OutFragment> outFragmentMembersInjector;

  /**
   * Instances come only from Builder.build, which has already checked appComponent before
   * initialize reads it.
   */
  private DaggerMyRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is passed the one assigned before it, so the assignments must keep this order;
   * moving one up would pass null into a create call.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // Captures the AppComponent once, when the factory is built, so later builder calls do
          // not change it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            // A null Retrofit from the app component throws a NullPointerException with this
            // message instead of reaching RetrofitAPI creation.
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The BaseModule factories accept myRecordModule because MyRecordModule extends BaseModule.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(builder.myRecordModule, getRetrofitProvider);
    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.myRecordModule, provideRetrofitAPIProvider);
    this.provideMyRecordModelProvider =
        MyRecordModule_ProvideMyRecordModelFactory.create(
            builder.myRecordModule, provideNetworkAPIProvider);
    this.provideMyRecordPresenterProvider =
        MyRecordModule_ProvideMyRecordPresenterFactory.create(
            builder.myRecordModule, provideMyRecordModelProvider);
    // Both fragments share one presenter provider, but each injection asks it separately.
    this.inComeFragmentMembersInjector =
        InComeFragment_MembersInjector.create(provideMyRecordPresenterProvider);
    this.outFragmentMembersInjector =
        OutFragment_MembersInjector.create(provideMyRecordPresenterProvider);
  }

  @Override
  public void inject(InComeFragment fragment) {
    inComeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OutFragment fragment) {
    outFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MyRecordModule myRecordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing appComponent throws IllegalStateException naming the AppComponent class, while a
     * missing module is filled in with a default.
     */
    public MyRecordComponent build() {
      if (myRecordModule == null) {
        this.myRecordModule = new MyRecordModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyRecordComponent(this);
    }

    /**
     * Null is rejected here by checkNotNull, at the setter rather than at build time.
     */
    public Builder myRecordModule(MyRecordModule myRecordModule) {
      this.myRecordModule = Preconditions.checkNotNull(myRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
