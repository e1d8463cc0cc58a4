/*
 * Supplies the list model and presenter bindings on top of the NetworkAPI binding it inherits from
 * BaseModule. The model is built on the NetworkAPI and the presenter is built on the model.
 * Neither method is scoped, so each call returns a new object.
 */
package com.alvavio.dew.standaside.main.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.standaside.main.mvp.model.StandAsideListModel;
import com.alvavio.dew.standaside.main.mvp.model.impl.StandAsideListModelImpl;
import com.alvavio.dew.standaside.main.mvp.presenter.StandAsideListPresenter;
import com.alvavio.dew.standaside.main.mvp.presenter.impl.StandAsideListPresenterImpl;

import dagger.Provides;

@dagger.Module
public class StandAsideListModule extends BaseModule {

    @Provides
    public StandAsideListModel provideStandAsideListModel(NetworkAPI networkAPI) {
        return new StandAsideListModelImpl(networkAPI);
    }

    @Provides
    public StandAsideListPresenter provideStandAsideListPresenter(StandAsideListModel standAsideListModel) {
        return new StandAsideListPresenterImpl(standAsideListModel);
    }
}
