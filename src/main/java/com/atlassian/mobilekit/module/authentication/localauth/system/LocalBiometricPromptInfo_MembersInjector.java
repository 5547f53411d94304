/*
 * Supplies a LocalBiometricPromptInfo with its BiometricSystem after the object exists: create
 * wraps a provider in an injector, and injectMembers resolves the provider once per call before
 * delegating to injectBiometricSystem.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalBiometricPromptInfo_MembersInjector implements MembersInjector<LocalBiometricPromptInfo> {
    private final Provider<BiometricSystem> biometricSystemProvider;

    public LocalBiometricPromptInfo_MembersInjector(Provider<BiometricSystem> provider) {
        this.biometricSystemProvider = provider;
    }

    public static MembersInjector<LocalBiometricPromptInfo> create(Provider<BiometricSystem> provider) {
        return new LocalBiometricPromptInfo_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LocalBiometricPromptInfo localBiometricPromptInfo) {
        injectBiometricSystem(localBiometricPromptInfo, this.biometricSystemProvider.get());
    }

    public static void injectBiometricSystem(LocalBiometricPromptInfo localBiometricPromptInfo, BiometricSystem biometricSystem) {
        // Overwrites any value already held, so injecting twice leaves the second BiometricSystem
        // in place.
        localBiometricPromptInfo.biometricSystem = biometricSystem;
    }
}
