/*
 * Adds wallet bindings to those inherited from BaseModule: a NetworkAPI becomes a
 * MineWalletModelImpl, and a model becomes a MineWalletPresenterImpl. Both methods construct a new
 * object on every call and carry no scope.
 */
package com.alvavio.dew.mine.wallet.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.mine.wallet.mvp.model.MineWalletModel;
import com.alvavio.dew.mine.wallet.mvp.model.impl.MineWalletModelImpl;
import com.alvavio.dew.mine.wallet.mvp.presenter.MineWalletPresenter;
import com.alvavio.dew.mine.wallet.mvp.presenter.impl.MineWalletPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MineWalletModule extends BaseModule {
  @Provides
  public MineWalletModel provideMineWalletModel(NetworkAPI api) {
    return new MineWalletModelImpl(api);
  }

  @Provides
  public MineWalletPresenter provideMineWalletPresenter(MineWalletModel model) {
    return new MineWalletPresenterImpl(model);
  }
}
