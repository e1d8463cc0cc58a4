/*
 * Supplies the invite model and presenter directly: a NetworkAPI becomes a MineInviteModelImpl,
 * which in turn is wrapped in a MineInvitePresenterImpl. The NetworkAPI binding comes from
 * BaseModule.
 */
package com.alvavio.dew.mine.invite.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.mine.invite.mvp.model.MineInviteModel;
import com.alvavio.dew.mine.invite.mvp.model.impl.MineInviteModelImpl;
import com.alvavio.dew.mine.invite.mvp.presenter.MineInvitePresenter;
import com.alvavio.dew.mine.invite.mvp.presenter.impl.MineInvitePresenterImpl;

import dagger.Provides;

@dagger.Module
public class MineInviteModule extends BaseModule {

    @Provides
    public MineInviteModel provideMineInviteModel(NetworkAPI api) {
        return new MineInviteModelImpl(api);
    }

    @Provides
    public MineInvitePresenter provideMineInvitePresenter(MineInviteModel model) {
        return new MineInvitePresenterImpl(model);
    }

}
