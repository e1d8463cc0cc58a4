/*
 * Binds the settings model and presenter interfaces to their implementations: a NetworkAPI becomes
 * a MineSetModelImpl, and that model becomes a MineSetPresenterImpl. BaseModule, its parent,
 * supplies the NetworkAPI this module consumes, and each method here returns a new object per
 * call.
 */
package com.alvavio.dew.mine.set.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.mine.set.mvp.model.MineSetModel;
import com.alvavio.dew.mine.set.mvp.model.impl.MineSetModelImpl;
import com.alvavio.dew.mine.set.mvp.presenter.MineSetPresenter;
import com.alvavio.dew.mine.set.mvp.presenter.impl.MineSetPresenterImpl;

import dagger.Provides;

@dagger.Module
public class MineSetModule extends BaseModule {
    @Provides
    public MineSetModel provideMineSetSetModel(NetworkAPI api) {
        return new MineSetModelImpl(api);
    }

    @Provides
    public MineSetPresenter provideMineSetPresenter(MineSetModel model) {
        return new MineSetPresenterImpl(model);
    }
}
