/*
 * Implements RankingComponent by wiring a chain of providers once at construction: Retrofit comes
 * from the supplied AppComponent and is turned into a RetrofitAPI, then a NetworkAPI, then a
 * RankingModel, and finally a RankingPresenter. That presenter provider feeds four members
 * injectors, one per injectable activity or fragment, and each inject call delegates to the
 * matching injector. The Builder must receive an AppComponent before build; the RankingModule is
 * optional and defaulted.
 */
package com.alvavio.dew.standaside.details.ranking.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.standaside.details.ranking.di.module.RankingModule;
import com.alvavio.dew.standaside.details.ranking.di.module.RankingModule_ProvideRankingModelFactory;
import com.alvavio.dew.standaside.details.ranking.di.module.RankingModule_ProvideRankingPresenterFactory;
import com.alvavio.dew.standaside.details.ranking.mvp.model.RankingModel;
import com.alvavio.dew.standaside.details.ranking.mvp.presenter.RankingPresenter;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.ContentDetailsWebActivity;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.ContentDetailsWebActivity_MembersInjector;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.RankingActivity;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.RankingActivity_MembersInjector;
import com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment.PhbMoneyFragmet;
import com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment.PhbMoneyFragmet_MembersInjector;
import com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment.PhbTicketFragment;
import com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment.PhbTicketFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerRankingComponent implements RankingComponent {
  private MembersInjector<PhbTicketFragment> phbTicketFragmentMembersInjector;

  private MembersInjector<PhbMoneyFragmet> phbMoneyFragmetMembersInjector;

  private MembersInjector<RankingActivity> rankingActivityMembersInjector;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<RankingModel> provideRankingModelProvider;

  private Provider<RankingPresenter> provideRankingPresenterProvider;

  private MembersInjector<ContentDetailsWebActivity> contentDetailsWebActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already checked that an
   * AppComponent is present.
   */
  private DaggerRankingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory is created from the provider assigned just before it, so moving a
   * step earlier would hand that factory a still-null field. All module-backed factories receive
   * the same builder.rankingModule instance.
   */
  private void initialize(final Builder builder) {

    // Adapts AppComponent.getRetrofit into a Provider. The component is copied into a field at
    // initialize time, so later changes to the builder do not affect it, and get throws
    // NullPointerException with this message if the AppComponent returns null.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(builder.rankingModule, getRetrofitProvider);

    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(builder.rankingModule, provideRetrofitAPIProvider);

    this.provideRankingModelProvider =
        RankingModule_ProvideRankingModelFactory.create(builder.rankingModule, provideNetworkAPIProvider);

    this.provideRankingPresenterProvider =
        RankingModule_ProvideRankingPresenterFactory.create(
            builder.rankingModule, provideRankingModelProvider);

    // The activity and fragment injectors all take the one presenter provider, so every injected
    // screen obtains its presenter through the same chain.
    this.rankingActivityMembersInjector =
        RankingActivity_MembersInjector.create(provideRankingPresenterProvider);

    this.contentDetailsWebActivityMembersInjector =
        ContentDetailsWebActivity_MembersInjector.create(provideRankingPresenterProvider);

    this.phbTicketFragmentMembersInjector =
        PhbTicketFragment_MembersInjector.create(provideRankingPresenterProvider);

    this.phbMoneyFragmetMembersInjector =
        PhbMoneyFragmet_MembersInjector.create(provideRankingPresenterProvider);
  }

  /**
   * Delegates to the members injector built in initialize, which sets the activity's injected
   * fields; the other inject overloads work the same way for their types.
   */
  @Override
  public void inject(RankingActivity ranking) {
    rankingActivityMembersInjector.injectMembers(ranking);
  }

  @Override
  public void inject(ContentDetailsWebActivity contentDetailsWebActivity) {
    contentDetailsWebActivityMembersInjector.injectMembers(contentDetailsWebActivity);
  }

  @Override
  public void inject(PhbTicketFragment phbTicketFragment) {
    phbTicketFragmentMembersInjector.injectMembers(phbTicketFragment);
  }

  @Override
  public void inject(PhbMoneyFragmet phbMoneyFragmet) {
    phbMoneyFragmetMembersInjector.injectMembers(phbMoneyFragmet);
  }

  public static final class Builder {
    private RankingModule rankingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing RankingModule is replaced with a new default instance, but a missing AppComponent
     * fails fast with IllegalStateException because the Retrofit at the root of the chain has no
     * other source.
     */
    public RankingComponent build() {
      if (rankingModule == null) {
        this.rankingModule = new RankingModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRankingComponent(this);
    }

    /**
     * Both setters reject null through Preconditions.checkNotNull, which throws
     * NullPointerException, and return the builder for chaining.
     */
    public Builder rankingModule(RankingModule rankingModule) {
      this.rankingModule = Preconditions.checkNotNull(rankingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
