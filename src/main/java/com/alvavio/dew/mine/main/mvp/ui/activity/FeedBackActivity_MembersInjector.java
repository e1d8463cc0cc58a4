/*
 * Injects FeedBackActivity's presenter from a Provider, calling the Provider once per call.
 * injectMembers throws NullPointerException for a null activity. The static injectPresenter
 * assigns directly to the package-visible field without that check.
 */
package com.alvavio.dew.mine.main.mvp.ui.activity;

import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
    /**
     * Supplies the presenter on each injection. Whether the same instance recurs depends on the
     * provider's scope.
     */
    private final Provider<MinePresenter> presenterProvider;

    public FeedBackActivity_MembersInjector(Provider<MinePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedBackActivity> create(Provider<MinePresenter> presenterProvider) {
        return new FeedBackActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FeedBackActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(FeedBackActivity instance, Provider<MinePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
