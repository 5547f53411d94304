/*
 * Wires the device integrity object graph from one DeviceIntegrityDaggerModule and injects it into
 * DeviceIntegrityModule instances. The Builder demands the module, build() creates the component
 * implementation, and its constructor runs initialize once to chain the factory providers so later
 * ones receive earlier ones. Most providers are wrapped in DoubleCheck, so each such dependency is
 * created on the first get() and then shared by everything in this component. inject then copies
 * five of those values into the target module.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule_MembersInjector;
import com.atlassian.mobilekit.deviceintegrity.DeviceRebootChecker;
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeviceIntegrityComponent {
  private DaggerDeviceIntegrityComponent() {
  }

  // The Builder starts empty; build() fails unless deviceIntegrityDaggerModule(...) was called
  // first.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DeviceIntegrityDaggerModule deviceIntegrityDaggerModule;

    private Builder() {
    }

    public Builder deviceIntegrityDaggerModule(
        DeviceIntegrityDaggerModule deviceIntegrityDaggerModule) {
      // Passing null throws a NullPointerException here rather than at build time.
      this.deviceIntegrityDaggerModule = Preconditions.checkNotNull(deviceIntegrityDaggerModule);
      return this;
    }

    public DeviceIntegrityComponent build() {
      // Throws an IllegalStateException naming DeviceIntegrityDaggerModule if the setter was never
      // called.
      Preconditions.checkBuilderRequirement(deviceIntegrityDaggerModule, DeviceIntegrityDaggerModule.class);
      // Each build() creates a separate component, so cached instances are shared only within that
      // one component.
      return new DeviceIntegrityComponentImpl(deviceIntegrityDaggerModule);
    }
  }

  private static final class DeviceIntegrityComponentImpl implements DeviceIntegrityComponent {
    private final DeviceIntegrityComponentImpl deviceIntegrityComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<DevicePolicyApi> provideDevicePolicyProvider;

    private Provider<AppTrustModuleApi> provideAppTrustApiProvider;

    private Provider<MobileKitScheduler> provideMobileKitSchedulerProvider;

    private Provider<DeviceIntegrityAnalytics> provideAnalyticsProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<RemoteIntegrityProvider> provideRemoteIntegrityProvider;

    private Provider<LocalIntegrityProvider> provideLocalIntegrityProvider;

    private Provider<DeviceIntegrityClock> provideClockProvider;

    private Provider<DeviceIntegrityStorage> provideStorageProvider;

    private Provider<DeviceRebootChecker> provideDeviceRebootCheckerProvider;

    private DeviceIntegrityComponentImpl(DeviceIntegrityDaggerModule deviceIntegrityDaggerModule) {

      initialize(deviceIntegrityDaggerModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceIntegrityDaggerModule deviceIntegrityDaggerModule) {
      this.provideContextProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideContextFactory.create(deviceIntegrityDaggerModule));
      this.provideClockProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideClockFactory.create(deviceIntegrityDaggerModule));
      this.provideDispatcherProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideDispatcherProviderFactory.create(deviceIntegrityDaggerModule));
      this.provideStorageProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideStorageFactory.create(deviceIntegrityDaggerModule, provideContextProvider, provideClockProvider, provideDispatcherProvider));
      this.provideAnalyticsProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideAnalyticsFactory.create(deviceIntegrityDaggerModule));
      // The reboot checker receives the same DoubleCheck storage, analytics and dispatcher
      // providers used elsewhere, so it sees the same cached instances as the injected module.
      this.provideDeviceRebootCheckerProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideDeviceRebootCheckerFactory.create(deviceIntegrityDaggerModule, provideStorageProvider, provideAnalyticsProvider, provideDispatcherProvider));
      this.provideDevicePolicyProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideDevicePolicyFactory.create(deviceIntegrityDaggerModule));
      this.provideLocalIntegrityProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideLocalIntegrityProviderFactory.create(deviceIntegrityDaggerModule, provideContextProvider, provideStorageProvider, provideDevicePolicyProvider, provideAnalyticsProvider, provideDispatcherProvider));
      // This provider is not wrapped in DoubleCheck, so every get() on it calls the module again
      // and may yield a new scheduler.
      this.provideMobileKitSchedulerProvider = DeviceIntegrityDaggerModule_ProvideMobileKitSchedulerFactory.create(deviceIntegrityDaggerModule, provideContextProvider);
      this.provideAppTrustApiProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideAppTrustApiFactory.create(deviceIntegrityDaggerModule, provideContextProvider));
      // Assigned last because it depends on the most bindings above it, including the uncached
      // scheduler provider and the app trust provider set just before.
      this.provideRemoteIntegrityProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProviderFactory.create(deviceIntegrityDaggerModule, provideStorageProvider, provideDevicePolicyProvider, provideMobileKitSchedulerProvider, provideDispatcherProvider, provideAppTrustApiProvider, provideAnalyticsProvider));
    }

    @Override
    public void inject(DeviceIntegrityModule deviceIntegrityModule) {
      injectDeviceIntegrityModule(deviceIntegrityModule);
    }

    private DeviceIntegrityModule injectDeviceIntegrityModule(
        DeviceIntegrityModule instance) {
      // Every get() here hits a DoubleCheck provider, so repeated inject calls give each module
      // the same storage, reboot checker, local, remote and analytics instances.
      DeviceIntegrityModule_MembersInjector.injectStorage(instance, provideStorageProvider.get());
      DeviceIntegrityModule_MembersInjector.injectRebootChecker(instance, provideDeviceRebootCheckerProvider.get());
      DeviceIntegrityModule_MembersInjector.injectLocalProvider(instance, provideLocalIntegrityProvider.get());
      DeviceIntegrityModule_MembersInjector.injectRemoteProvider(instance, provideRemoteIntegrityProvider.get());
      DeviceIntegrityModule_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      // inject ignores the returned instance, which is the same object that was passed in.
      return instance;
    }
  }
}
