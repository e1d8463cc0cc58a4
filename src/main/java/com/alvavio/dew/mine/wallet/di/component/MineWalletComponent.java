/*
 * Declares the activity-scoped Dagger component for the wallet screens: it depends on AppComponent
 * for shared objects such as Retrofit, uses MineWalletModule's bindings and injects two
 * activities.
 */
package com.alvavio.dew.mine.wallet.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.mine.wallet.di.module.MineWalletModule;
import com.alvavio.dew.mine.wallet.mvp.ui.MineWalletActivity;
import com.alvavio.dew.mine.wallet.mvp.ui.WalletRecordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MineWalletModule.class)
public interface MineWalletComponent {
  void inject(MineWalletActivity mineWalletActivity);
  void inject(WalletRecordActivity walletRecordActivity);
}
