/*
 * Declares the activity-scoped component for the topic-details screens: it takes shared objects
 * from AppComponent, draws the model and presenter from TopicDetailsModule, and offers one inject
 * method per activity that needs a presenter.
 */
package com.alvavio.dew.todaytopic.details.di.component;

import com.alvavio.base.di.ActivityScope;
import com.alvavio.base.di.AppComponent;
import com.alvavio.dew.todaytopic.details.di.module.TopicDetailsModule;
import com.alvavio.dew.todaytopic.details.mvp.ui.CustomCommentActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.DkzxDetailsActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxPicActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxVideoActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;

import dagger.Component;

/**
 * Listing AppComponent as a dependency is what makes the builder demand an AppComponent before
 * build succeeds.
 */
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = TopicDetailsModule.class
)
public interface TopicDetailsComponent {
    void inject(TopicDetailsActivity dealActivity);

    void inject(DkzxDetailsActivity dealActivity);

    void inject(PublishDkzxPicActivity publishDkzxPicActivity);

    void inject(PublishDkzxVideoActivity publishDkzxVideoActivity);

    void inject(CustomCommentActivity customCommentActivity);
}
