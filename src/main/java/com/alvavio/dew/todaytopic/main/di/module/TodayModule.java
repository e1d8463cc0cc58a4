/*
 * Dagger module that builds the today-topic model from the NetworkAPI and the presenter from that
 * model, so asking for a presenter first yields a model. Neither method has a scope annotation, so
 * each request creates new instances.
 */
package com.alvavio.dew.todaytopic.main.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.todaytopic.main.mvp.model.TodayModel;
import com.alvavio.dew.todaytopic.main.mvp.model.impl.TodayModelImpl;
import com.alvavio.dew.todaytopic.main.mvp.presenter.TodayPresenter;
import com.alvavio.dew.todaytopic.main.mvp.presenter.impl.TodayPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class TodayModule extends BaseModule {

    @Provides
    public TodayModel provideTodayModel(NetworkAPI networkAPI) {
        return new TodayModelImpl(networkAPI);
    }

    @Provides
    public TodayPresenter provideTodayPresenter(TodayModel todayModel) {
        return new TodayPresenterImpl(todayModel);
    }
}
