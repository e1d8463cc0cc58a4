/*
 * Supplies the record fragments' model and presenter. A NetworkAPI, bound through BaseModule,
 * feeds a MyRecordModelImpl, which then feeds a MyRecordPresenterImpl.
 */
package com.alvavio.dew.mine.income.record.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.mine.income.record.mvp.model.MyRecordModel;
import com.alvavio.dew.mine.income.record.mvp.model.impl.MyRecordModelImpl;
import com.alvavio.dew.mine.income.record.mvp.presenter.MyRecordPresenter;
import com.alvavio.dew.mine.income.record.mvp.presenter.impl.MyRecordPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MyRecordModule extends BaseModule {
    /**
     * The method carries no scope annotation, so every call returns a fresh model.
     */
    @Provides
    public MyRecordModel provideMyRecordModel(NetworkAPI networkAPI) {
        return new MyRecordModelImpl(networkAPI);
    }

    @Provides
    public MyRecordPresenter provideMyRecordPresenter(MyRecordModel serviceModel) {
        return new MyRecordPresenterImpl(serviceModel);
    }
}
