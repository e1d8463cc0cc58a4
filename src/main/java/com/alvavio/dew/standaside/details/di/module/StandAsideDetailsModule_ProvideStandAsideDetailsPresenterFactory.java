/*
 * Dagger factory that adapts the module's presenter method to a Factory. The model comes from a
 * provider rather than a stored instance, so the model is looked up again on every get() call.
 */
package com.alvavio.dew.standaside.details.di.module;

import com.alvavio.dew.standaside.details.mvp.model.StandAsideDetailsModel;
import com.alvavio.dew.standaside.details.mvp.presenter.StandAsideDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandAsideDetailsModule_ProvideStandAsideDetailsPresenterFactory
        implements Factory<StandAsideDetailsPresenter> {
    private final StandAsideDetailsModule module;

    private final Provider<StandAsideDetailsModel> modelProvider;

    public StandAsideDetailsModule_ProvideStandAsideDetailsPresenterFactory(
            StandAsideDetailsModule module, Provider<StandAsideDetailsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Each call first asks modelProvider for a model, then has the module build the presenter
     * around it. A null result makes checkNotNull throw a NullPointerException carrying the
     * message, instead of handing null to the screen.
     */
    @Override
    public StandAsideDetailsPresenter get() {
        return Preconditions.checkNotNull(
                module.provideStandAsideDetailsPresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor that only stores the module and provider; the model and presenter are
     * both resolved later, inside get().
     */
    public static Factory<StandAsideDetailsPresenter> create(
            StandAsideDetailsModule module, Provider<StandAsideDetailsModel> modelProvider) {
        return new StandAsideDetailsModule_ProvideStandAsideDetailsPresenterFactory(
                module, modelProvider);
    }
}
