/*
 * Dagger component joining AppComponent's graph with ManorModule under activity scope; inject must
 * be called on a DkManorActivity before its injected members can be used.
 */
package com.alvavio.dew.todaytopic.manor.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.todaytopic.manor.di.module.ManorModule;
import com.alvavio.dew.todaytopic.manor.mvp.ui.DkManorActivity;

import dagger.Component;

/**
 * 圈子
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ManorModule.class)
public interface ManorComponent {

    void inject(DkManorActivity dkManorActivity);

}
