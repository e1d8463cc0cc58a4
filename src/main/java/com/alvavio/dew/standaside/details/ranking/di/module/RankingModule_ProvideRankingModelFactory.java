/*
 * Builds a RankingModel on each get() call by taking a NetworkAPI from its provider and passing it
 * to RankingModule.provideRankingModel.
 */
package com.alvavio.dew.standaside.details.ranking.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.standaside.details.ranking.mvp.model.RankingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankingModule_ProvideRankingModelFactory implements Factory<RankingModel> {
    private final RankingModule module;
    private final Provider<NetworkAPI> apiProvider;

    public RankingModule_ProvideRankingModelFactory(RankingModule module, Provider<NetworkAPI> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public RankingModel get() {
        // The provides method runs again on every call, so each get() returns a fresh
        // RankingModelImpl. A null result makes checkNotNull throw with this message instead of
        // returning null.
        return Preconditions.checkNotNull(module.provideRankingModel(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<RankingModel> create(RankingModule module, Provider<NetworkAPI> apiProvider) {
        return new RankingModule_ProvideRankingModelFactory(module, apiProvider);
    }
}
