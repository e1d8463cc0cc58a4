/*
 * Dagger component that injects DkzxActivity, using DkzxModule and the app-wide AppComponent for
 * bindings such as NetworkAPI.
 */
package com.alvavio.dew.todaytopic.dkzx.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.todaytopic.dkzx.di.module.DkzxModule;
import com.alvavio.dew.todaytopic.dkzx.mvp.ui.DkzxActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DkzxModule.class)
public interface DkzxComponent {
    /**
     * The activity must call this before it uses any injected field.
     */
    void inject(DkzxActivity main);
}
