/*
 * Declares the Dagger component for the "mine" screens, scoped with @ActivityScope. It takes
 * app-wide objects from AppComponent and bindings from MineModule.
 */
package com.alvavio.dew.mine.main.di.compontent;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.mine.main.di.module.MineModule;
import com.alvavio.dew.mine.main.mvp.ui.activity.CheckUserinfoActivity;
import com.alvavio.dew.mine.main.mvp.ui.activity.FeedBackActivity;
import com.alvavio.dew.mine.main.mvp.ui.activity.MineEditActivity;
import com.alvavio.dew.mine.main.mvp.ui.fragment.MineFragment;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = {MineModule.class}
)
public interface MineComponent {

  // Each inject method fills the target's @Inject fields, and DaggerMineComponent supplies every
  // one of them from a single MinePresenter provider.
  void inject(MineFragment fragment);

  void inject(MineEditActivity activity);

  void inject(FeedBackActivity activity);

  void inject(CheckUserinfoActivity activity);
}
