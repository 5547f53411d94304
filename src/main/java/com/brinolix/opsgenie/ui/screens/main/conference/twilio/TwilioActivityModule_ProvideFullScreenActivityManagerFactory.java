/*
 * Dagger factory for the FullScreenActivityManager of TwilioActivity. It resolves both providers
 * on each get() and delegates to TwilioActivityModule.Companion, and checkNotNullFromProvides
 * turns a null result into an exception.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio;

import com.brinolix.opsgenie.domain.manager.DeviceManager;
import com.brinolix.opsgenie.ui.screens.main.conference.util.FullScreenActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a FullScreenActivityManager from the TwilioActivity. The DeviceManager is resolved
 * through its provider too but not passed on: the module's provider takes only the activity.
 */
public final class TwilioActivityModule_ProvideFullScreenActivityManagerFactory implements Factory<FullScreenActivityManager> {
    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<TwilioActivity> twilioActivityProvider;

    public TwilioActivityModule_ProvideFullScreenActivityManagerFactory(Provider<DeviceManager> deviceManagerProvider, Provider<TwilioActivity> twilioActivityProvider) {
        this.deviceManagerProvider = deviceManagerProvider;
        this.twilioActivityProvider = twilioActivityProvider;
    }

    @Override
    public FullScreenActivityManager get() {
        // The device manager provider is called first. If it throws, no manager is built, even
        // though its value never reaches the module.
        return provideFullScreenActivityManager(deviceManagerProvider.get(), twilioActivityProvider.get());
    }

    /**
     * Returns a new factory on every call, since each one holds its own providers.
     */
    public static TwilioActivityModule_ProvideFullScreenActivityManagerFactory create(Provider<DeviceManager> deviceManagerProvider, Provider<TwilioActivity> twilioActivityProvider) {
        return new TwilioActivityModule_ProvideFullScreenActivityManagerFactory(deviceManagerProvider, twilioActivityProvider);
    }

    /**
     * Can be called directly with values that are already resolved. twilioActivity goes to the
     * module unchecked, and only the module's result is null-checked.
     */
    public static FullScreenActivityManager provideFullScreenActivityManager(DeviceManager deviceManager, TwilioActivity twilioActivity) {
        return Preconditions.checkNotNullFromProvides(TwilioActivityModule.Companion.provideFullScreenActivityManager(twilioActivity));
    }
}
