/*
 * Supplies the topic-details model and presenter: a TopicDetailsModelImpl is built from the
 * NetworkAPI bound by BaseModule, and a TopicDetailsPresenterImpl is built from that model.
 */
package com.alvavio.dew.todaytopic.details.di.module;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.common.dragger.BaseModule;
import com.alvavio.dew.todaytopic.details.mvp.model.TopicDetailsModel;
import com.alvavio.dew.todaytopic.details.mvp.model.impl.TopicDetailsModelImpl;
import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;
import com.alvavio.dew.todaytopic.details.mvp.presenter.impl.TopicDetailsPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicDetailsModule extends BaseModule {
    @Provides
    public TopicDetailsModel provideTopicDetailsModel(NetworkAPI api) {
        return new TopicDetailsModelImpl(api);
    }

    /**
     * Each call creates a new presenter; nothing in this module keeps one.
     */
    @Provides
    public TopicDetailsPresenter provideTopicDetailsPresenter(TopicDetailsModel model) {
        return new TopicDetailsPresenterImpl(model);
    }
}
