/*
 * Creates MDMInfo objects for Dagger by calling the MDMInfo constructor with a Context from the
 * injected provider. newInstance() builds one directly, and get() makes a new MDMInfo on each call
 * with no null check.
 */
package com.atlassian.mobilekit.module.authentication.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MDMInfo_Factory implements Factory<MDMInfo> {
    private final Provider<Context> contextProvider;

    public MDMInfo_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MDMInfo get() {
        return newInstance(contextProvider.get());
    }

    public static MDMInfo_Factory create(Provider<Context> contextProvider) {
        return new MDMInfo_Factory(contextProvider);
    }

    public static MDMInfo newInstance(Context context) {
        return new MDMInfo(context);
    }
}
