/*
 * Dagger bindings for the 圈子 screen: a NetworkAPI is wrapped in a ManorModelImpl, and that model
 * is handed to a ManorPresenterImpl, so the provided presenter reaches the network through the
 * model.
 */
package com.alvavio.dew.todaytopic.manor.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.todaytopic.manor.mvp.model.ManorModel;
import com.alvavio.dew.todaytopic.manor.mvp.model.impl.ManorModelImpl;
import com.alvavio.dew.todaytopic.manor.mvp.presenter.ManorPresenter;
import com.alvavio.dew.todaytopic.manor.mvp.presenter.impl.ManorPresenterImpl;

import dagger.Module;
import dagger.Provides;

/**
 * 圈子
 */

@Module
public class ManorModule extends BaseModule {

    /**
     * Unscoped, so each request for a ManorModel builds a new ManorModelImpl.
     */
    @Provides
    public ManorModel provideTodayModel(NetworkAPI api) {
        return new ManorModelImpl(api);
    }

    @Provides
    public ManorPresenter provideManorPresenter(ManorModel model){
        return new ManorPresenterImpl(model);
    }

}
