/*
 * Sets four fields on an AlertDetailInfoFragment for Dagger: an error event logger, a view model
 * factory, a device policy API and a dispatching Android injector. injectMembers reads each
 * provider and hands the value to a matching static setter, which writes directly into the
 * fragment's field. The static setters can also be called one at a time. Because they assign the
 * fields directly, those fields cannot be private on the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AlertDetailInfoFragment_MembersInjector implements MembersInjector<AlertDetailInfoFragment> {
    /**
     * Providers are stored, not their values, so each injectMembers call asks every provider
     * again; whether the same object comes back depends on how that provider is bound.
     */
    private final Provider<ErrorEventLogger> errorEventLoggerProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<DevicePolicyApi> devicePolicyApiProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public AlertDetailInfoFragment_MembersInjector(
        Provider<ErrorEventLogger> errorEventLoggerProvider,
        Provider<ViewModelFactory> viewModelFactoryProvider,
        Provider<DevicePolicyApi> devicePolicyApiProvider,
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.errorEventLoggerProvider = errorEventLoggerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.devicePolicyApiProvider = devicePolicyApiProvider;
        this.androidInjectorProvider = androidInjectorProvider;
    }

    /**
     * Declared to return the MembersInjector interface, though the object is always this class.
     */
    public static MembersInjector<AlertDetailInfoFragment> create(
            Provider<ErrorEventLogger> errorEventLoggerProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider,
            Provider<DevicePolicyApi> devicePolicyApiProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new AlertDetailInfoFragment_MembersInjector(errorEventLoggerProvider, viewModelFactoryProvider, devicePolicyApiProvider, androidInjectorProvider);
    }

    @Override
    public void injectMembers(AlertDetailInfoFragment instance) {
        injectErrorEventLogger(instance, errorEventLoggerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectDevicePolicyApi(instance, devicePolicyApiProvider.get());
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectErrorEventLogger(AlertDetailInfoFragment instance,
                                              ErrorEventLogger errorEventLogger) {
        // Plain assignment with no null check, so whatever the provider returned, including null,
        // lands in the field.
        instance.errorEventLogger = errorEventLogger;
    }

    public static void injectViewModelFactory(AlertDetailInfoFragment instance,
                                              ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectDevicePolicyApi(AlertDetailInfoFragment instance,
                                             DevicePolicyApi devicePolicyApi) {
        instance.devicePolicyApi = devicePolicyApi;
    }

    public static void injectAndroidInjector(AlertDetailInfoFragment instance,
                                             DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
