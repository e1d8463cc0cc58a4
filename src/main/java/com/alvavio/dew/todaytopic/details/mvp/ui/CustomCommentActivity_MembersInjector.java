/*
 * Injects a CustomCommentActivity by copying a TopicDetailsPresenter from the given Provider into
 * its presenter field, asking the provider once per injected instance.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomCommentActivity_MembersInjector implements MembersInjector<CustomCommentActivity> {
    private final Provider<TopicDetailsPresenter> presenterProvider;

    public CustomCommentActivity_MembersInjector(Provider<TopicDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CustomCommentActivity> create(Provider<TopicDetailsPresenter> presenterProvider) {
        return new CustomCommentActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CustomCommentActivity instance) {
        // A null activity fails at once with a NullPointerException instead of leaving the
        // presenter unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * The static form does the same assignment without the null check.
     */
    public static void injectPresenter(CustomCommentActivity instance, Provider<TopicDetailsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
