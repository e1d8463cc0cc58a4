/*
 * Supplies the Mine screen's model and presenter for injection: a NetworkAPI from the graph builds
 * a MineModelImpl, and that MineModel then builds a MinePresenterImpl. Neither method carries a
 * scope annotation, so each call returns a new instance.
 */
package com.alvavio.dew.mine.main.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.mine.main.mvp.model.MineModel;
import com.alvavio.dew.mine.main.mvp.model.impl.MineModelImpl;
import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;
import com.alvavio.dew.mine.main.mvp.presenter.impl.MinePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule extends BaseModule {
    @Provides
    public MineModel provideMineModel(NetworkAPI api){
        return new MineModelImpl(api);
    }

    @Provides
    public MinePresenter provideMinePresenter(MineModel model){
        return new MinePresenterImpl(model);
    }
}
