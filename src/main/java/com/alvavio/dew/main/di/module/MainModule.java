/*
 * Tells Dagger how to build the main screen's model and presenter: a NetworkAPI from the graph
 * yields a MainModelImpl, which in turn is passed into a new MainPresenterImpl, each created fresh
 * on every request.
 */
package com.alvavio.dew.main.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.main.mvp.model.MainModel;
import com.alvavio.dew.main.mvp.model.impl.MainModelImpl;
import com.alvavio.dew.main.mvp.presenter.MainPresenter;
import com.alvavio.dew.main.mvp.presenter.impl.MainPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule extends BaseModule {
    @Provides
    public MainModel provideMainModel(NetworkAPI api){
        return new MainModelImpl(api);
    }

    @Provides
    public MainPresenter provideMainPresenter(MainModel model){
        return new MainPresenterImpl(model);
    }
}
