/*
 * Completes a LocalAuthActivity in two steps that treat their dependencies differently.
 * injectMembers first resolves a BiometricPromptProvider and writes it into the activity's field,
 * then hands the LocalAuthViewModel provider itself, unresolved, to the activity's inject method.
 * The activity therefore decides when, or whether, a view model is obtained, rather than receiving
 * one during injection.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ui;

import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider;
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthActivity_MembersInjector implements MembersInjector<LocalAuthActivity> {
    private final Provider<BiometricPromptProvider> biometricPromptProvider;
    private final Provider<LocalAuthViewModel> localAuthViewModelProvider;

    public LocalAuthActivity_MembersInjector(Provider<BiometricPromptProvider> provider, Provider<LocalAuthViewModel> provider2) {
        this.biometricPromptProvider = provider;
        this.localAuthViewModelProvider = provider2;
    }

    public static MembersInjector<LocalAuthActivity> create(Provider<BiometricPromptProvider> provider, Provider<LocalAuthViewModel> provider2) {
        return new LocalAuthActivity_MembersInjector(provider, provider2);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LocalAuthActivity localAuthActivity) {
        injectBiometricPromptProvider(localAuthActivity, this.biometricPromptProvider.get());
        // Passes the provider rather than calling get, so no LocalAuthViewModel is built here; the
        // activity's inject method receives the Provider object.
        injectInject(localAuthActivity, this.localAuthViewModelProvider);
    }

    public static void injectBiometricPromptProvider(LocalAuthActivity localAuthActivity, BiometricPromptProvider biometricPromptProvider) {
        localAuthActivity.biometricPromptProvider = biometricPromptProvider;
    }

    public static void injectInject(LocalAuthActivity localAuthActivity, Provider<LocalAuthViewModel> provider) {
        localAuthActivity.inject(provider);
    }
}
