/*
 * Builds the wallet screens' object graph. Builder collects an AppComponent and a
 * MineWalletModule, and initialize chains providers so a presenter request pulls Retrofit from the
 * AppComponent, turns it into a RetrofitAPI, then a NetworkAPI, a MineWalletModel and finally the
 * presenter. Both inject methods hand their activity to a members injector fed by that one
 * presenter provider. No provider here is wrapped in a cache, so each presenter request walks the
 * chain again and gets a newly built model and presenter.
 */
package com.alvavio.dew.mine.wallet.di.component;

import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.alvavio.dew.common.dragger.BaseModule_ProvideNetworkAPIFactory;
import com.alvavio.dew.common.dragger.BaseModule_ProvideRetrofitAPIFactory;
import com.alvavio.dew.mine.wallet.di.module.MineWalletModule;
import com.alvavio.dew.mine.wallet.di.module.MineWalletModule_ProvideMineWalletModelFactory;
import com.alvavio.dew.mine.wallet.di.module.MineWalletModule_ProvideMineWalletPresenterFactory;
import com.alvavio.dew.mine.wallet.mvp.model.MineWalletModel;
import com.alvavio.dew.mine.wallet.mvp.presenter.MineWalletPresenter;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity_MembersInjector;
import com.alvavio.dew.mine.wallet.mvp.ui.WalletRecordActivity;
import com.alvavio.dew.mine.wallet.mvp.ui.WalletRecordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMineWalletComponent implements MineWalletComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RetrofitAPI> provideRetrofitAPIProvider;

  private Provider<NetworkAPI> provideNetworkAPIProvider;

  private Provider<MineWalletModel> provideMineWalletModelProvider;

  private Provider<MineWalletPresenter> provideMineWalletPresenterProvider;

  private MembersInjector<MineWalletActivity> mineWalletActivityMembersInjector;

  private MembersInjector<WalletRecordActivity> walletRecordActivityMembersInjector;

  private DaggerMineWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory captures builder.appComponent during initialize. Each get() asks it
    // for Retrofit again and fails at once if it returns null, because the component method is not
    // @Nullable.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The wallet module is passed to the BaseModule factories because MineWalletModule extends
    // BaseModule, so the base provides methods run on this same module instance.
    this.provideRetrofitAPIProvider =
        BaseModule_ProvideRetrofitAPIFactory.create(
            builder.mineWalletModule, getRetrofitProvider);

    this.provideNetworkAPIProvider =
        BaseModule_ProvideNetworkAPIFactory.create(
            builder.mineWalletModule, provideRetrofitAPIProvider);

    this.provideMineWalletModelProvider =
        MineWalletModule_ProvideMineWalletModelFactory.create(
            builder.mineWalletModule, provideNetworkAPIProvider);

    this.provideMineWalletPresenterProvider =
        MineWalletModule_ProvideMineWalletPresenterFactory.create(
            builder.mineWalletModule, provideMineWalletModelProvider);

    // Both injectors share one presenter provider, but each injection calls get() and so receives
    // its own presenter.
    this.mineWalletActivityMembersInjector =
        MineWalletActivity_MembersInjector.create(provideMineWalletPresenterProvider);

    this.walletRecordActivityMembersInjector =
        WalletRecordActivity_MembersInjector.create(provideMineWalletPresenterProvider);
  }

  @Override
  public void inject(MineWalletActivity activity) {
    mineWalletActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WalletRecordActivity activity) {
    walletRecordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineWalletModule mineWalletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a new default instance. A missing AppComponent has no
     * default, so build throws an IllegalStateException naming that class.
     */
    public MineWalletComponent build() {
      if (mineWalletModule == null) {
        this.mineWalletModule = new MineWalletModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineWalletComponent(this);
    }

    /**
     * Both setters reject null when called, so the checks in build only catch values that were
     * never set.
     */
    public Builder mineWalletModule(MineWalletModule mineWalletModule) {
      this.mineWalletModule = Preconditions.checkNotNull(mineWalletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
