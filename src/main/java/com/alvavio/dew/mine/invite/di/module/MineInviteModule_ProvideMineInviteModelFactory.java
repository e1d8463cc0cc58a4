/*
 * Lets the component obtain a MineInviteModel by pulling a NetworkAPI from its provider and
 * passing it to the module's provide method.
 */
package com.alvavio.dew.mine.invite.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.invite.mvp.model.MineInviteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MineInviteModule_ProvideMineInviteModelFactory implements Factory<MineInviteModel> {
  private final MineInviteModule module;

  private final Provider<NetworkAPI> apiProvider;

  public MineInviteModule_ProvideMineInviteModelFactory(MineInviteModule module,
      Provider<NetworkAPI> apiProvider) {  
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MineInviteModel get() {  
    // The NetworkAPI is fetched again on every get. A null model from the module is turned into an
    // exception with this message rather than passed on.
    return Preconditions.checkNotNull(
        module.provideMineInviteModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineInviteModel> create(MineInviteModule module,
      Provider<NetworkAPI> apiProvider) {  
    return new MineInviteModule_ProvideMineInviteModelFactory(module, apiProvider);
  }
}
