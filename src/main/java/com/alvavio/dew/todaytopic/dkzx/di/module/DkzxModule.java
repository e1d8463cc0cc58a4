/*
 * Dagger module that builds the expert-news chain. NetworkAPI goes into DkzxModelImpl, and that
 * model goes into DkzxPresenterImpl.
 */
package com.alvavio.dew.todaytopic.dkzx.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.todaytopic.dkzx.mvp.model.DkzxModel;
import com.alvavio.dew.todaytopic.dkzx.mvp.model.impl.DkzxModelImpl;
import com.alvavio.dew.todaytopic.dkzx.mvp.presenter.DkzxPresenter;
import com.alvavio.dew.todaytopic.dkzx.mvp.presenter.impl.DkzxPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class DkzxModule extends BaseModule {

    @Provides
    public DkzxModel provideTodayModel(NetworkAPI api) {
        return new DkzxModelImpl(api);
    }

    @Provides
    public DkzxPresenter provideDkzxPresenter(DkzxModel model) {
        return new DkzxPresenterImpl(model);
    }

}
