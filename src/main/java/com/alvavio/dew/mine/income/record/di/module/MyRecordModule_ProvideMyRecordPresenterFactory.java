/*
 * Adapts MyRecordModule.provideMyRecordPresenter to a Provider. Each get first resolves a model
 * through modelProvider, which builds it from a NetworkAPI, then passes it to the module and
 * checks that the presenter is non-null.
 */
package com.alvavio.dew.mine.income.record.di.module;

import com.alvavio.dew.mine.income.record.mvp.model.MyRecordModel;
import com.alvavio.dew.mine.income.record.mvp.presenter.MyRecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MyRecordModule_ProvideMyRecordPresenterFactory
    implements Factory<MyRecordPresenter> {
  private final MyRecordModule module;

  /**
   * Called on every get, so two presenters never share a model through this factory.
   */
  private final Provider<MyRecordModel> modelProvider;

  public MyRecordModule_ProvideMyRecordPresenterFactory(
      MyRecordModule module, Provider<MyRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyRecordPresenter get() {
    // A null presenter from the module throws a NullPointerException with this message rather than
    // being injected into a fragment.
    return Preconditions.checkNotNull(
        module.provideMyRecordPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used by DaggerMyRecordComponent.initialize to wire this factory.
   */
  public static Factory<MyRecordPresenter> create(
      MyRecordModule module, Provider<MyRecordModel> modelProvider) {
    return new MyRecordModule_ProvideMyRecordPresenterFactory(module, modelProvider);
  }
}
