/*
 * Dagger module that wires the stand-aside details screen: it builds the model around the network
 * API and then builds the presenter from that model. Dagger must therefore resolve the model
 * before it can create the presenter.
 */
package com.alvavio.dew.standaside.details.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.standaside.details.mvp.model.StandAsideDetailsModel;
import com.alvavio.dew.standaside.details.mvp.model.impl.StandAsideDetailsModelImpl;
import com.alvavio.dew.standaside.details.mvp.presenter.StandAsideDetailsPresenter;
import com.alvavio.dew.standaside.details.mvp.presenter.impl.StandAsideDetailsPresenterImpl;

import dagger.Provides;

@dagger.Module
public class StandAsideDetailsModule extends BaseModule {
    @Provides
    public StandAsideDetailsModel provideStandAsideDetailsModel(NetworkAPI api) {
        return new StandAsideDetailsModelImpl(api);
    }

    /**
     * Dagger fills the model parameter from the binding above, so the presenter depends on the
     * model and, through it, on NetworkAPI.
     */
    @Provides

    public StandAsideDetailsPresenter provideStandAsideDetailsPresenter(StandAsideDetailsModel model) {
        return new StandAsideDetailsPresenterImpl(model);
    }

}
