/*
 * Declares the activity-scoped invite injector, which draws on AppComponent and MineInviteModule
 * and fills the injected fields of exactly two activity types.
 */
package com.alvavio.dew.mine.invite.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.mine.invite.di.module.MineInviteModule;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteFrindActivity;
import com.alvavio.dew.mine.invite.mvp.ui.MineInviteLsitActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MineInviteModule.class)
public interface MineInviteComponent {

    void inject(MineInviteFrindActivity mineInviteFrindActivity);

    void inject(MineInviteLsitActivity mineInviteLsitActivity);

}
