/*
 * Creates an AndroidNetworkManager from a Context: get resolves the context provider on each call
 * and passes the result to newInstance, which calls the constructor; newInstance can also be used
 * directly with a Context already at hand.
 */
package com.atlassian.mobilekit.module.authentication.managers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidNetworkManager_Factory implements Factory<AndroidNetworkManager> {
    private final Provider<Context> contextProvider;

    public AndroidNetworkManager_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public AndroidNetworkManager get() {
        return newInstance(this.contextProvider.get());
    }

    public static AndroidNetworkManager_Factory create(Provider<Context> provider) {
        return new AndroidNetworkManager_Factory(provider);
    }

    public static AndroidNetworkManager newInstance(Context context) {
        return new AndroidNetworkManager(context);
    }
}
