/*
 * Injects CheckUserinfoActivity's presenter from a Provider, calling the Provider once per call.
 * injectMembers throws NullPointerException for a null activity. The static injectPresenter skips
 * that check and assigns directly to the package-visible field.
 */
package com.alvavio.dew.mine.main.mvp.ui.activity;

import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckUserinfoActivity_MembersInjector implements MembersInjector<CheckUserinfoActivity> {
    /**
     * Supplies the presenter on each injection. Whether repeated injections get the same instance
     * depends on how the provider is scoped.
     */
    private final Provider<MinePresenter> presenterProvider;

    public CheckUserinfoActivity_MembersInjector(Provider<MinePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CheckUserinfoActivity> create(Provider<MinePresenter> presenterProvider) {
        return new CheckUserinfoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CheckUserinfoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(CheckUserinfoActivity instance, Provider<MinePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
