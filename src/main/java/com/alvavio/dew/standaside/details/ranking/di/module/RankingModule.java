/*
 * Provides the ranking screen's objects to Dagger, wiring a NetworkAPI into a RankingModelImpl and
 * that model into a RankingPresenterImpl. The presenter can only be built once a model can be.
 */
package com.alvavio.dew.standaside.details.ranking.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.standaside.details.ranking.mvp.model.RankingModel;
import com.alvavio.dew.standaside.details.ranking.mvp.model.impl.RankingModelImpl;
import com.alvavio.dew.standaside.details.ranking.mvp.presenter.RankingPresenter;
import com.alvavio.dew.standaside.details.ranking.mvp.presenter.impl.RankingPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class RankingModule extends BaseModule{

    @Provides
    public RankingModel provideRankingModel(NetworkAPI api){

        return new RankingModelImpl(api);
    }

    /**
     * The model argument comes from provideRankingModel's binding, so the presenter gets whatever
     * that method creates.
     */
    @Provides
    public RankingPresenter provideRankingPresenter(RankingModel model){

        return new RankingPresenterImpl(model);
    }
}
