/*
 * Declares an activity-scoped injector for MineSetActivity and MineBdLuckyCodeActivity. Its
 * bindings come from MineSetModule and from what the AppComponent exposes, such as its Retrofit.
 */
package com.alvavio.dew.mine.set.di.compontent;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.mine.set.di.module.MineSetModule;
import com.alvavio.dew.mine.set.mvp.ui.MineBdLuckyCodeActivity;
import com.alvavio.dew.mine.set.mvp.ui.MineSetActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MineSetModule.class, dependencies = AppComponent.class)
public interface MineSetComponent {
    void inject(MineSetActivity activity);
    void inject(MineBdLuckyCodeActivity activity);
}
