/*
 * Declares the injection component for the two list fragments. Its Retrofit comes from the
 * AppComponent dependency, its model and presenter bindings come from StandAsideListModule, and it
 * is marked with activity scope.
 */
package com.alvavio.dew.standaside.main.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.standaside.main.di.module.StandAsideListModule;
import com.alvavio.dew.standaside.main.mvp.jxz.JxzFragment;
import com.alvavio.dew.standaside.main.mvp.wq.WqFragemnt;

import dagger.Component;

@ActivityScope
@Component(
    modules = StandAsideListModule.class,
    dependencies = AppComponent.class)
public interface StandAsideListComponent {

    void inject(JxzFragment jxzFragment);
    void inject(WqFragemnt wqFragemnt);
}
