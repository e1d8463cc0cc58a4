/*
 * Supplies the login model and presenter. The NetworkAPI from the inherited BaseModule bindings is
 * wrapped in a LoginModelImpl, and that model is passed into a LoginPresenterImpl.
 */
package com.alvavio.dew.login.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.login.mvp.model.LoginModel;
import com.alvavio.dew.login.mvp.model.impl.LoginModelImpl;
import com.alvavio.dew.login.mvp.presenter.LoginPresenter;
import com.alvavio.dew.login.mvp.presenter.impl.LoginPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule extends BaseModule {
    @Provides
    public LoginModel provideLoginModel(NetworkAPI networkAPI){
        return new LoginModelImpl(networkAPI);
    }

    /**
     * Each call returns a new presenter around whichever model instance is passed in.
     */
    @Provides
    public LoginPresenter provideLoginPresenter(LoginModel loginModel){
        return new LoginPresenterImpl(loginModel);
    }

}
