/*
 * Supplies the model and presenter for the expert screens: a NetworkAPI becomes an
 * ExpertModelImpl, which in turn becomes an ExpertPresenterImpl.
 */
package com.alvavio.dew.todaytopic.expert.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.todaytopic.expert.mvp.model.ExpertModel;
import com.alvavio.dew.todaytopic.expert.mvp.model.impl.ExpertModelImpl;
import com.alvavio.dew.todaytopic.expert.mvp.presenter.ExpertPresenter;
import com.alvavio.dew.todaytopic.expert.mvp.presenter.impl.ExpertPresenterImpl;

import dagger.Provides;

@dagger.Module
public class ExpertModule extends BaseModule {
    @Provides
    public ExpertModel provideExpertModel(NetworkAPI api) {
        return new ExpertModelImpl(api);
    }

    @Provides
    public ExpertPresenter provideExpertPresenter(ExpertModel model) {
        return new ExpertPresenterImpl(model);
    }
}
