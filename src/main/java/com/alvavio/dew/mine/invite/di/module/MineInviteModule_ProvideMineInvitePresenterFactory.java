/*
 * Hands out MineInvitePresenter instances: each get first obtains a model from the model provider,
 * then has the module wrap that model in a presenter.
 */
package com.alvavio.dew.mine.invite.di.module;

import com.alvavio.dew.mine.invite.mvp.model.MineInviteModel;
import com.alvavio.dew.mine.invite.mvp.presenter.MineInvitePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MineInviteModule_ProvideMineInvitePresenterFactory implements Factory<MineInvitePresenter> {
  private final MineInviteModule module;

  private final Provider<MineInviteModel> modelProvider;

  public MineInviteModule_ProvideMineInvitePresenterFactory(MineInviteModule module,
      Provider<MineInviteModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineInvitePresenter get() {  
    // No instance is kept between calls, so each get asks the model provider and the module again.
    // A null presenter fails with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideMineInvitePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineInvitePresenter> create(MineInviteModule module,
      Provider<MineInviteModel> modelProvider) {  
    return new MineInviteModule_ProvideMineInvitePresenterFactory(module, modelProvider);
  }
}
