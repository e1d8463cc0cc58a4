/*
 * Declares an activity-scoped component that fills ExpertActivity and DkVideoActivity from
 * ExpertModule, and takes objects such as Retrofit from an AppComponent that must be supplied when
 * it is built.
 */
package com.alvavio.dew.todaytopic.expert.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.todaytopic.expert.di.module.ExpertModule;
import com.alvavio.dew.todaytopic.expert.mvp.ui.DkVideoActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExpertModule.class)
public interface ExpertComponent {
    void inject(ExpertActivity activity);

    void inject(DkVideoActivity activity);
}
