/*
 * Declares the activity-scoped injector for the three income activities. It relies on AppComponent
 * for shared objects such as Retrofit and on MyIncomeModule for the income model and presenter;
 * DaggerMyIncomeComponent implements it.
 */
package com.alvavio.dew.mine.income.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.mine.income.di.module.MyIncomeModule;
import com.alvavio.dew.mine.income.mvp.ui.MineDhActivity;
import com.alvavio.dew.mine.income.mvp.ui.MineTxActivity;
import com.alvavio.dew.mine.income.mvp.ui.MyInComeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyIncomeModule.class)
public interface MyIncomeComponent {

    /**
     * The overload is chosen by the argument's static type, so each activity must pass itself as
     * its own class to get its fields filled.
     */
    void inject(MyInComeActivity myInComeActivity);

    void inject(MineTxActivity mineTxActivity);

    void inject(MineDhActivity mineDhActivity);
}
