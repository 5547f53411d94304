/*
 * Exposes a JoinableSiteTrackerImpl as JoinableSiteTracker for Dagger through
 * bindsJoinableSiteTracker() on the AuthAndroidModule this factory holds. get() resolves the
 * implementation, and the static method forwards it to the module and rejects a null result, so
 * callers that need JoinableSiteTracker get the module's returned value.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindsJoinableSiteTrackerFactory implements Factory<JoinableSiteTracker> {
    private final AuthAndroidModule module;
    private final Provider<JoinableSiteTrackerImpl> implProvider;

    public AuthAndroidModule_BindsJoinableSiteTrackerFactory(AuthAndroidModule module,
            Provider<JoinableSiteTrackerImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * Each get() repeats the resolve-and-bind step, and the factory keeps no result between calls.
     */
    @Override
    public JoinableSiteTracker get() {
        return bindsJoinableSiteTracker(module, implProvider.get());
    }

    public static AuthAndroidModule_BindsJoinableSiteTrackerFactory create(AuthAndroidModule module,
            Provider<JoinableSiteTrackerImpl> implProvider) {
        return new AuthAndroidModule_BindsJoinableSiteTrackerFactory(module, implProvider);
    }

    public static JoinableSiteTracker bindsJoinableSiteTracker(AuthAndroidModule module,
            JoinableSiteTrackerImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.bindsJoinableSiteTracker(impl));
    }
}
