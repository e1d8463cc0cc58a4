/*
 * Declares the login feature's injector contract, with one inject method per activity. App-wide
 * objects such as Retrofit come from the AppComponent dependency, and the model and presenter come
 * from LoginModule.
 */
package com.alvavio.dew.login.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.login.di.module.LoginModule;
import com.alvavio.dew.login.mvp.ui.activity.BdPhoneActivity;
import com.alvavio.dew.login.mvp.ui.activity.ForgetPassCodeActivity;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineCHangePhoneActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineChangeNewPhoneActivity;
import com.alvavio.dew.login.mvp.ui.activity.MineSetPwdActivity;
import com.alvavio.dew.login.mvp.ui.activity.VerifyActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    /**
     * These are overloads, so the one that runs depends on the activity's static type at the call
     * site.
     */
    void inject(LoginActivity activity);

    void inject(BdPhoneActivity activity);

    void inject(ForgetPassCodeActivity activity);

    void inject(VerifyActivity activity);

    void inject(MineCHangePhoneActivity activity);

    void inject(MineChangeNewPhoneActivity activity);

    void inject(MineSetPwdActivity activity);
}
