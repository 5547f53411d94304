/*
 * Sets the analytics field of a LocalAuthCallback from a provider: injectMembers fetches one
 * LocalAuthAnalytics from the stored provider and hands it to the static injectAnalytics, which
 * does the plain field write.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system;

import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthCallback_MembersInjector implements MembersInjector<LocalAuthCallback> {
    private final Provider<LocalAuthAnalytics> analyticsProvider;

    public LocalAuthCallback_MembersInjector(Provider<LocalAuthAnalytics> provider) {
        this.analyticsProvider = provider;
    }

    public static MembersInjector<LocalAuthCallback> create(Provider<LocalAuthAnalytics> provider) {
        return new LocalAuthCallback_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LocalAuthCallback localAuthCallback) {
        // The provider is asked again on every call, so injecting two callbacks calls get twice.
        injectAnalytics(localAuthCallback, this.analyticsProvider.get());
    }

    public static void injectAnalytics(LocalAuthCallback localAuthCallback, LocalAuthAnalytics localAuthAnalytics) {
        localAuthCallback.analytics = localAuthAnalytics;
    }
}
