/*
 * Adapts MyRecordModule.provideMyRecordModel to a Provider. Each get pulls a NetworkAPI from
 * apiProvider, hands it to the module and checks that the result is non-null.
 */
package com.alvavio.dew.mine.income.record.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.mine.income.record.mvp.model.MyRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MyRecordModule_ProvideMyRecordModelFactory implements Factory<MyRecordModel> {
  private final MyRecordModule module;

  /**
   * Resolved again on every get, so each model asks the API chain afresh.
   */
  private final Provider<NetworkAPI> apiProvider;

  public MyRecordModule_ProvideMyRecordModelFactory(
      MyRecordModule module, Provider<NetworkAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyRecordModel get() {
    // A null from the module throws a NullPointerException with this message, instead of passing
    // null on to the presenter factory.
    return Preconditions.checkNotNull(
        module.provideMyRecordModel(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used by DaggerMyRecordComponent.initialize to wire this factory.
   */
  public static Factory<MyRecordModel> create(
      MyRecordModule module, Provider<NetworkAPI> apiProvider) {
    return new MyRecordModule_ProvideMyRecordModelFactory(module, apiProvider);
  }
}
