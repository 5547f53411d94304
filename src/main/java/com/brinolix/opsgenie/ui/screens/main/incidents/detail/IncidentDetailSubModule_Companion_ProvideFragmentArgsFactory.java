/*
 * Gives Dagger the arguments Bundle of an IncidentDetailFragment. get() takes the fragment from
 * its provider at call time and hands it to IncidentDetailSubModule.Companion.provideFragmentArgs.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentDetailSubModule_Companion_ProvideFragmentArgsFactory implements Factory<Bundle> {
    private final Provider<IncidentDetailFragment> fragmentProvider;

    public IncidentDetailSubModule_Companion_ProvideFragmentArgsFactory(
            Provider<IncidentDetailFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        // The fragment is read on each call rather than at construction, so nothing is cached
        // between calls.
        return provideFragmentArgs(fragmentProvider.get());
    }

    public static IncidentDetailSubModule_Companion_ProvideFragmentArgsFactory create(
            Provider<IncidentDetailFragment> fragmentProvider) {
        // Creates a new factory per call because each one holds its own provider.
        return new IncidentDetailSubModule_Companion_ProvideFragmentArgsFactory(fragmentProvider);
    }

    public static Bundle provideFragmentArgs(IncidentDetailFragment fragment) {
        // There is no null check here, unlike the other provides methods in this package, so a
        // null Bundle reaches the injection site as is.
        return IncidentDetailSubModule.Companion.provideFragmentArgs(fragment);
    }
}
