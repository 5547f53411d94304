/*
 * Supplies SiteSwitcherPresenterImpl objects to Dagger by taking a SiteSwitcherPresenterContext
 * from its provider on every get() and passing it to the presenter constructor.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteSwitcherPresenterImpl_Factory implements Factory<SiteSwitcherPresenterImpl> {
    private final Provider<SiteSwitcherPresenterContext> contextProvider;

    public SiteSwitcherPresenterImpl_Factory(Provider<SiteSwitcherPresenterContext> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SiteSwitcherPresenterImpl get() {
        // Each call builds a new presenter; whether two presenters share one context depends on
        // what the provider returns.
        return newInstance(contextProvider.get());
    }

    public static SiteSwitcherPresenterImpl_Factory create(Provider<SiteSwitcherPresenterContext> contextProvider) {
        return new SiteSwitcherPresenterImpl_Factory(contextProvider);
    }

    public static SiteSwitcherPresenterImpl newInstance(SiteSwitcherPresenterContext context) {
        return new SiteSwitcherPresenterImpl(context);
    }
}
