/*
 * Fills the coroutineDispatcherProvider field of a LocalAuthMessenger: injectMembers pulls one
 * DispatcherProvider from the stored javax Provider and passes it to the static setter, which
 * other wiring code can also call directly with an instance it already holds.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthMessenger_MembersInjector implements MembersInjector<LocalAuthMessenger> {
    private final Provider<DispatcherProvider> coroutineDispatcherProvider;

    public LocalAuthMessenger_MembersInjector(Provider<DispatcherProvider> provider) {
        this.coroutineDispatcherProvider = provider;
    }

    public static MembersInjector<LocalAuthMessenger> create(Provider<DispatcherProvider> provider) {
        return new LocalAuthMessenger_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LocalAuthMessenger localAuthMessenger) {
        injectCoroutineDispatcherProvider(localAuthMessenger, this.coroutineDispatcherProvider.get());
    }

    public static void injectCoroutineDispatcherProvider(LocalAuthMessenger localAuthMessenger, DispatcherProvider dispatcherProvider) {
        // Assigns the field directly with no null check, so a null argument is stored as is.
        localAuthMessenger.coroutineDispatcherProvider = dispatcherProvider;
    }
}
