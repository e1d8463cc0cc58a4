package com.alvavio.dew.main.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.main.MainActivity;
import com.alvavio.dew.main.di.module.MainModule;

import dagger.Component;

/**
 * ================================================
 * Description:
 *  {@link ActivityScope} ---> 用于管理 {@link MainModule} 生命周期
 *  {@link MainComponent} ---> 用于关联 {@link MainModule}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)// dagger注入声明
public interface MainComponent {               //MainActivity会有presenter的依赖注入需求，给activity加上MainComponent依赖
    /**
     * Fills MainActivity's injected fields. Anything MainModule cannot provide must come from
     * AppComponent, which is the declared dependency.
     */
    void inject(MainActivity activity);        //将MainPresenter引入MainActivity,
}
