/*
 * Sets five dependency fields of a DeviceIntegrityModule. Each dependency is held as a provider,
 * and injectMembers reads every provider once and writes the value into the matching field through
 * a static setter. The setters are public and static so a component can assign the same fields
 * from its own providers, as DaggerDeviceIntegrityComponent does, without creating this injector.
 */
package com.atlassian.mobilekit.deviceintegrity;

import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceIntegrityModule_MembersInjector implements MembersInjector<DeviceIntegrityModule> {
  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DeviceRebootChecker> rebootCheckerProvider;

  private final Provider<LocalIntegrityProvider> localProvider;

  private final Provider<RemoteIntegrityProvider> remoteProvider;

  private final Provider<DeviceIntegrityAnalytics> analyticsProvider;

  public DeviceIntegrityModule_MembersInjector(Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DeviceRebootChecker> rebootCheckerProvider,
      Provider<LocalIntegrityProvider> localProvider,
      Provider<RemoteIntegrityProvider> remoteProvider,
      Provider<DeviceIntegrityAnalytics> analyticsProvider) {
    this.storageProvider = storageProvider;
    this.rebootCheckerProvider = rebootCheckerProvider;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeviceIntegrityModule> create(
      Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DeviceRebootChecker> rebootCheckerProvider,
      Provider<LocalIntegrityProvider> localProvider,
      Provider<RemoteIntegrityProvider> remoteProvider,
      Provider<DeviceIntegrityAnalytics> analyticsProvider) {
    return new DeviceIntegrityModule_MembersInjector(storageProvider, rebootCheckerProvider, localProvider, remoteProvider, analyticsProvider);
  }

  /**
   * If any provider's get() throws, the fields set before it keep their new values and the later
   * ones are left untouched.
   */
  @Override
  public void injectMembers(DeviceIntegrityModule instance) {
    // Fields are filled in the order storage, reboot checker, local provider, remote provider,
    // analytics; no setter reads another field, so the order only decides when each provider's
    // get() runs.
    injectStorage(instance, storageProvider.get());
    injectRebootChecker(instance, rebootCheckerProvider.get());
    injectLocalProvider(instance, localProvider.get());
    injectRemoteProvider(instance, remoteProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as given.
   */
  public static void injectStorage(DeviceIntegrityModule instance,
      DeviceIntegrityStorage storage) {
    instance.storage = storage;
  }

  public static void injectRebootChecker(DeviceIntegrityModule instance,
      DeviceRebootChecker rebootChecker) {
    instance.rebootChecker = rebootChecker;
  }

  public static void injectLocalProvider(DeviceIntegrityModule instance,
      LocalIntegrityProvider localProvider) {
    instance.localProvider = localProvider;
  }

  public static void injectRemoteProvider(DeviceIntegrityModule instance,
      RemoteIntegrityProvider remoteProvider) {
    instance.remoteProvider = remoteProvider;
  }

  public static void injectAnalytics(DeviceIntegrityModule instance,
      DeviceIntegrityAnalytics analytics) {
    instance.analytics = analytics;
  }
}
