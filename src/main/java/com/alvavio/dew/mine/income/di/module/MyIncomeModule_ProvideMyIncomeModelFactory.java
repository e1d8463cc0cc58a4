/*
 * Dagger Factory that yields a MyIncomeModel by calling the module's provideMyIncomeModel with the
 * NetworkAPI taken from apiProvider.
 */
package com.alvavio.dew.mine.income.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.income.mvp.model.MyIncomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyIncomeModule_ProvideMyIncomeModelFactory implements Factory<MyIncomeModel> {
  private final MyIncomeModule module;

  private final Provider<NetworkAPI> apiProvider;

  public MyIncomeModule_ProvideMyIncomeModelFactory(
      MyIncomeModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyIncomeModel get() {
    // Nothing is cached here, so each get looks up the API again and builds a new model; a null
    // from the module fails at once with the message below.
    return Preconditions.checkNotNull(
        module.provideMyIncomeModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyIncomeModel> create(
      MyIncomeModule module, Provider<NetworkAPI> apiProvider) {
    return new MyIncomeModule_ProvideMyIncomeModelFactory(module, apiProvider);
  }
}
