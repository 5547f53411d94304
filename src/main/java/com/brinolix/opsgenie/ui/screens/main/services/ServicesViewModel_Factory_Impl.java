/*
 * Adapts a ServicesViewModel_Factory to the ServicesViewModel.Factory interface, so that code
 * holding a SavedStateHandle can get a ServicesViewModel while the delegate supplies the other
 * five dependencies.
 */
package com.brinolix.opsgenie.ui.screens.main.services;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ServicesViewModel_Factory_Impl implements ServicesViewModel.Factory {
 private final ServicesViewModel_Factory delegateFactory;

    ServicesViewModel_Factory_Impl(ServicesViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ServicesViewModel create(SavedStateHandle handle) {
        // A new view model comes back on every call, because the delegate's get builds one each
        // time with the given handle.
        return delegateFactory.get(handle);
    }

    /**
     * Both creators wrap one adapter in an InstanceFactory, so the provider hands back that same
     * adapter on every get; they differ only in the declared provider type.
     */
    public static Provider<ServicesViewModel.Factory> create(ServicesViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new ServicesViewModel_Factory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<ServicesViewModel.Factory> createFactoryProvider(
            ServicesViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new ServicesViewModel_Factory_Impl(delegateFactory));
    }

}
