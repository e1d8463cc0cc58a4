/*
 * Binds the model and presenter interfaces to their implementations, while the NetworkAPI they
 * consume comes from the inherited BaseModule bindings.
 */
package com.alvavio.dew.mine.attention.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.mine.attention.mvp.model.MineAttentionModel;
import com.alvavio.dew.mine.attention.mvp.model.impl.MineAttentionModelImpl;
import com.alvavio.dew.mine.attention.mvp.presenter.MineAttentionPresenter;
import com.alvavio.dew.mine.attention.mvp.presenter.impl.MineAttentionPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MineAttentionModule extends BaseModule {

    /**
     * Neither method has a scope, so every call constructs a new instance around its argument.
     */
    @Provides
    public MineAttentionModel provideMineAttentionModel(NetworkAPI api) {
        return new MineAttentionModelImpl(api);
    }

    @Provides
    public MineAttentionPresenter provideMineAttentionPresenter(MineAttentionModel model) {
        return new MineAttentionPresenterImpl(model);
    }
}
