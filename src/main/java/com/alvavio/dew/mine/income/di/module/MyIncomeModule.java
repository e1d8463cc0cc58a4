/*
 * Dagger module that supplies the income feature's model and presenter; the model is built around
 * the injected NetworkAPI and the presenter around that model, so asking for a presenter pulls in
 * both.
 */
package com.alvavio.dew.mine.income.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.mine.income.mvp.model.MyIncomeModel;
import com.alvavio.dew.mine.income.mvp.model.impl.MyIncomeModelImpl;
import com.alvavio.dew.mine.income.mvp.presenter.MyIncomePresenter;
import com.alvavio.dew.mine.income.mvp.presenter.impl.MyIncomePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MyIncomeModule extends BaseModule {

    @Provides
    public MyIncomeModel provideMyIncomeModel(NetworkAPI api) {
        return new MyIncomeModelImpl(api);
    }

    @Provides
    public MyIncomePresenter provideMyIncomePresenter(MyIncomeModel model) {
        return new MyIncomePresenterImpl(model);
    }
}
