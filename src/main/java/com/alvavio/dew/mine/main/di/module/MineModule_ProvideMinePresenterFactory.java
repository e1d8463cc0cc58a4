/*
 * Adapts MineModule.provideMinePresenter to a Factory. Each get() asks the model provider for a
 * MineModel, hands it to the module and rejects a null presenter; create is a static shortcut for
 * the constructor.
 */
package com.alvavio.dew.mine.main.di.module;

import com.alvavio.dew.mine.main.mvp.model.MineModel;
import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideMinePresenterFactory implements Factory<MinePresenter> {
  private final MineModule module;

  private final Provider<MineModel> modelProvider;

  public MineModule_ProvideMinePresenterFactory(MineModule module,
      Provider<MineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MinePresenter get() {
    // If modelProvider is the model factory, one presenter get() also builds a new model and
    // fetches its api in the same call.
    return Preconditions.checkNotNull(module.provideMinePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MinePresenter> create(MineModule module, Provider<MineModel> modelProvider) {
    return new MineModule_ProvideMinePresenterFactory(module, modelProvider);
  }
}
