/*
 * Declares the activity-scoped Dagger component that depends on AppComponent and uses
 * StandAsideDetailsModule, with one inject method for each of its three activities.
 */
package com.alvavio.dew.standaside.details.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.standaside.details.di.module.StandAsideDetailsModule;
import com.alvavio.dew.standaside.details.mvp.ui.StandAsideDetailsActivity;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.alvavio.dew.standaside.ysaside.mvp.ui.YsPLActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = StandAsideDetailsModule.class)
public interface StandAsideDetailsComponent {
    /**
     * Each inject overload fills the given activity's injectable fields; the overload is chosen by
     * the static activity type at the call site.
     */
    void inject(StandAsideDetailsActivity activity);

    void inject(StandAsideYsActivity activity);

    void inject(YsPLActivity activity);
}
