/*
 * Dagger factory behind MainModule's presenter binding: each get() asks the model provider for a
 * MainModel, hands it to provideMainPresenter and checks the result is not null. Because the
 * provider is called on every get() and provideMainModel has no scope, every presenter built this
 * way gets its own model.
 */
package com.alvavio.dew.main.di.module;

import com.alvavio.dew.main.mvp.model.MainModel;
import com.alvavio.dew.main.mvp.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger 注入工厂类
 */
public final class MainModule_ProvideMainPresenterFactory
    implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainPresenterFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMainPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method equivalent to calling the constructor.
   */
  public static Factory<MainPresenter> create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainPresenterFactory(module, modelProvider);
  }
}
