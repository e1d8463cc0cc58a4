/*
 * Declares the injector for InComeFragment and OutFragment, scoped with ActivityScope; its
 * bindings come from MyRecordModule plus the app-wide AppComponent, and DaggerMyRecordComponent
 * implements it.
 */
package com.alvavio.dew.mine.income.record.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.mine.income.record.di.module.MyRecordModule;
import com.alvavio.dew.mine.income.record.mvp.ui.InComeFragment;
import com.alvavio.dew.mine.income.record.mvp.ui.OutFragment;

import dagger.Component;

@ActivityScope
@Component(modules = MyRecordModule.class, dependencies = AppComponent.class)
public interface MyRecordComponent {
    void inject(InComeFragment inComeFragment);

    void inject(OutFragment outFragment);
}
