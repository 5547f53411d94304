/*
 * Adapts an OverrideViewModel_Factory to the OverrideViewModel.Factory interface, so that code
 * holding only a SavedStateHandle can get a view model while the delegate supplies everything
 * else.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OverrideViewModel_Factory_Impl implements OverrideViewModel.Factory {
 private final OverrideViewModel_Factory delegateFactory;

    OverrideViewModel_Factory_Impl(OverrideViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public OverrideViewModel create(SavedStateHandle handle) {
        // Each call goes straight to the delegate with the given handle, and this class keeps no
        // result of its own.
        return delegateFactory.get(handle);
    }

    /**
     * Both static creators wrap one adapter in an InstanceFactory, so every get on the returned
     * provider yields that same adapter; they differ only in the declared provider type.
     */
    public static Provider<OverrideViewModel.Factory> create(OverrideViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new OverrideViewModel_Factory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<OverrideViewModel.Factory> createFactoryProvider(
            OverrideViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new OverrideViewModel_Factory_Impl(delegateFactory));
    }

}
