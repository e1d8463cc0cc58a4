/*
 * Declares the dependency graph for the attention fragments. It draws on AppComponent, which
 * supplies Retrofit, adds the MineAttentionModule bindings, and can inject only
 * AttentionAsideFragment and AttentionDkFragment, each through its own overload.
 */
package com.alvavio.dew.mine.attention.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.mine.attention.di.module.MineAttentionModule;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionAsideFragment;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionDkFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MineAttentionModule.class)
public interface MineAttentionComponent {
    void inject(AttentionAsideFragment mMineFragment);

    void inject(AttentionDkFragment mMineFragment);

}
