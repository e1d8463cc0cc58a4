/*
 * Builds the dependency graph for the income screens. A Retrofit taken from the supplied
 * AppComponent feeds RetrofitAPI, then NetworkAPI, then MyIncomeModel, then MyIncomePresenter.
 * That one presenter provider is shared by the members injectors of three activities.
 * Builder.build requires appComponent and creates a default MyIncomeModule when none was given;
 * initialize wires the providers once in dependency order, and each inject method hands off to the
 * matching injector.
 */
package com.alvavio.dew.mine.income.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.mine.income.di.module.MyIncomeModule;
import com.alvavio.dew.mine.income.di.module.MyIncomeModule_ProvideMyIncomeModelFactory;
import com.alvavio.dew.mine.income.di.module.MyIncomeModule_ProvideMyIncomePresenterFactory;
import com.alvavio.dew.mine.income.mvp.model.MyIncomeModel;
import com.alvavio.dew.mine.income.mvp.presenter.MyIncomePresenter;
import com.alvavio.dew.mine.income.mvp.ui.MineDhActivity;
import com.alvavio.dew.mine.income.mvp.ui.MineDhActivity_MembersInjector;
import com.alvavio.dew.mine.income.mvp.ui.MineTxActivity;
import com.alvavio.dew.mine.income.mvp.ui.MineTxActivity_MembersInjector;
import com.alvavio.dew.mine.income.mvp.ui.MyInComeActivity;
import com.alvavio.dew.mine.income.mvp.ui.MyInComeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMyIncomeComponent implements MyIncomeComponent {
  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<MyIncomeModel> provideMyIncomeModelProvider;

  private Provider<MyIncomePresenter> provideMyIncomePresenterProvider;

  /**
   * Wraps appComponent.getRetrofit so that a null result fails with NullPointerException each time
   * get() is called, not when the component is built.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<MyInComeActivity> myInComeActivityMembersInjector;

  private MembersInjector<MineTxActivity> mineTxActivityMembersInjector;

  private MembersInjector<MineDhActivity> mineDhActivityMembersInjector;

  private DaggerMyIncomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is made from the ones assigned above it, so reordering these
   * steps would pass a still-null provider field to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // The AppComponent is read from the builder once, here, so later changes to the builder
          // do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The BaseModule factories get myIncomeModule as their module argument, so the RetrofitAPI and
    // NetworkAPI bindings come from that same module instance.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(builder.myIncomeModule, getRetrofitProvider);

    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.myIncomeModule, provideRetrofitAPIProvider);

    this.provideMyIncomeModelProvider =
        MyIncomeModule_ProvideMyIncomeModelFactory.create(
            builder.myIncomeModule, provideNetworkAPIProvider);

    this.provideMyIncomePresenterProvider =
        MyIncomeModule_ProvideMyIncomePresenterFactory.create(
            builder.myIncomeModule, provideMyIncomeModelProvider);

    // All three activity injectors use the same presenter provider; whether they get one shared
    // presenter depends on that provider, not on this wiring.
    this.myInComeActivityMembersInjector =
        MyInComeActivity_MembersInjector.create(provideMyIncomePresenterProvider);

    this.mineTxActivityMembersInjector =
        MineTxActivity_MembersInjector.create(provideMyIncomePresenterProvider);

    this.mineDhActivityMembersInjector =
        MineDhActivity_MembersInjector.create(provideMyIncomePresenterProvider);
  }

  @Override
  public void inject(MyInComeActivity activity) {
    myInComeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineTxActivity activity) {
    mineTxActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineDhActivity activity) {
    mineDhActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyIncomeModule myIncomeModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyIncomeComponent build() {
      // Only a missing module gets a default; a module passed through myIncomeModule() is kept as
      // it is.
      if (myIncomeModule == null) {
        this.myIncomeModule = new MyIncomeModule();
      }
      // appComponent has no default, so build throws IllegalStateException naming AppComponent
      // when it was never set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyIncomeComponent(this);
    }

    public Builder myIncomeModule(MyIncomeModule myIncomeModule) {
      // A null argument throws here at once, so it never reaches build.
      this.myIncomeModule = Preconditions.checkNotNull(myIncomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
