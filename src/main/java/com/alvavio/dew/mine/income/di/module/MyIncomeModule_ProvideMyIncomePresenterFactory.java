/*
 * Dagger Factory that yields a MyIncomePresenter from the module's provideMyIncomePresenter,
 * passing in the model obtained from modelProvider, which ties the presenter to the model in the
 * graph.
 */
package com.alvavio.dew.mine.income.di.module;

import com.alvavio.dew.mine.income.mvp.model.MyIncomeModel;
import com.alvavio.dew.mine.income.mvp.presenter.MyIncomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyIncomeModule_ProvideMyIncomePresenterFactory implements Factory<MyIncomePresenter> {
  private final MyIncomeModule module;

  private final Provider<MyIncomeModel> modelProvider;

  public MyIncomeModule_ProvideMyIncomePresenterFactory(
      MyIncomeModule module, Provider<MyIncomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyIncomePresenter get() {
    // Each get asks modelProvider for a model and builds a new presenter around it; a null result
    // is rejected by Preconditions before it can reach an injected field.
    return Preconditions.checkNotNull(
        module.provideMyIncomePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyIncomePresenter> create(
      MyIncomeModule module, Provider<MyIncomeModel> modelProvider) {
    return new MyIncomeModule_ProvideMyIncomePresenterFactory(module, modelProvider);
  }
}
