/*
 * Builds a RankingPresenter on each get() call by pulling a RankingModel from its provider and
 * passing it to RankingModule.provideRankingPresenter.
 */
package com.alvavio.dew.standaside.details.ranking.di.module;

import com.alvavio.dew.standaside.details.ranking.mvp.model.RankingModel;
import com.alvavio.dew.standaside.details.ranking.mvp.presenter.RankingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankingModule_ProvideRankingPresenterFactory implements Factory<RankingPresenter> {
    private final RankingModule module;
    private final Provider<RankingModel> modelProvider;

    public RankingModule_ProvideRankingPresenterFactory(RankingModule module, Provider<RankingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RankingPresenter get() {
        // Each call asks modelProvider for a model and then builds a new RankingPresenterImpl
        // around it. A null return from the module throws from checkNotNull rather than reaching
        // the caller.
        return Preconditions.checkNotNull(module.provideRankingPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<RankingPresenter> create(RankingModule module, Provider<RankingModel> modelProvider) {
        return new RankingModule_ProvideRankingPresenterFactory(module, modelProvider);
    }
}
