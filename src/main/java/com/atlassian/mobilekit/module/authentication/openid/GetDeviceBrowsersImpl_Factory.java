/*
 * Produces GetDeviceBrowsersImpl objects backed by a BrowserFinder: create wraps a BrowserFinder
 * provider, and each get resolves that provider and passes the finder into newInstance, the only
 * place here that calls the constructor.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import com.atlassian.mobilekit.idcore.authentication.openid.BrowserFinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeviceBrowsersImpl_Factory implements Factory<GetDeviceBrowsersImpl> {
    private final Provider<BrowserFinder> finderProvider;

    public GetDeviceBrowsersImpl_Factory(Provider<BrowserFinder> provider) {
        this.finderProvider = provider;
    }

    @Override // javax.inject.Provider
    public GetDeviceBrowsersImpl get() {
        // A fresh GetDeviceBrowsersImpl is built on every call to get.
        return newInstance(this.finderProvider.get());
    }

    public static GetDeviceBrowsersImpl_Factory create(Provider<BrowserFinder> provider) {
        return new GetDeviceBrowsersImpl_Factory(provider);
    }

    public static GetDeviceBrowsersImpl newInstance(BrowserFinder browserFinder) {
        return new GetDeviceBrowsersImpl(browserFinder);
    }
}
