/*
 * Dagger factory that turns the module's model method into a Factory. It holds the module and a
 * NetworkAPI provider and asks that provider for a value each time get() runs.
 */
package com.alvavio.dew.standaside.details.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.standaside.details.mvp.model.StandAsideDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandAsideDetailsModule_ProvideStandAsideDetailsModelFactory
        implements Factory<StandAsideDetailsModel> {
    private final StandAsideDetailsModule module;

    private final Provider<NetworkAPI> apiProvider;

    public StandAsideDetailsModule_ProvideStandAsideDetailsModelFactory(
            StandAsideDetailsModule module, Provider<NetworkAPI> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    /**
     * Each call pulls a NetworkAPI from apiProvider and passes it to the module. checkNotNull
     * throws a NullPointerException with the given message if the module returns null, so callers
     * never receive null.
     */
    @Override
    public StandAsideDetailsModel get() {
        return Preconditions.checkNotNull(
                module.provideStandAsideDetailsModel(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the two arguments in a new factory; no instance is built until
     * get() is called.
     */
    public static Factory<StandAsideDetailsModel> create(
            StandAsideDetailsModule module, Provider<NetworkAPI> apiProvider) {
        return new StandAsideDetailsModule_ProvideStandAsideDetailsModelFactory(module, apiProvider);
    }
}
