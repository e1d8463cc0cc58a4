/*
 * Dagger component that injects a TodayTopicFragment using TodayModule's bindings plus those
 * exported by AppComponent, which has to be supplied when the component is built.
 */
package com.alvavio.dew.todaytopic.main.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.todaytopic.main.di.module.TodayModule;
import com.alvavio.dew.todaytopic.main.mvp.ui.TodayTopicFragment;

import dagger.Component;

@ActivityScope
@Component(modules = TodayModule.class, dependencies = AppComponent.class)
public interface TodayComponent {
    void inject(TodayTopicFragment fragment);
}
