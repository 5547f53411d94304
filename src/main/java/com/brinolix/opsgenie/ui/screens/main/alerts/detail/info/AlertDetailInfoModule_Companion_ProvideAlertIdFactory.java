/*
 * Supplies the alert id String for Dagger by taking the fragment from a provider and passing it to
 * AlertDetailInfoModule.Companion.provideAlertId. If that module method returns null, Dagger's
 * precondition check rejects it instead of passing it on.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertDetailInfoModule_Companion_ProvideAlertIdFactory implements Factory<String> {
    private final Provider<AlertDetailInfoFragment> fragmentProvider;

    public AlertDetailInfoModule_Companion_ProvideAlertIdFactory(
        Provider<AlertDetailInfoFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        return provideAlertId(fragmentProvider.get());
    }

    public static AlertDetailInfoModule_Companion_ProvideAlertIdFactory create(
            Provider<AlertDetailInfoFragment> fragmentProvider) {
        return new AlertDetailInfoModule_Companion_ProvideAlertIdFactory(fragmentProvider);
    }

    public static String provideAlertId(AlertDetailInfoFragment fragment) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // consumers of this binding never receive a null id.
        return Preconditions.checkNotNullFromProvides(AlertDetailInfoModule.Companion.provideAlertId(fragment));
    }
}
