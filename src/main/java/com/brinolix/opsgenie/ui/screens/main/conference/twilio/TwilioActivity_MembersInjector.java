/*
 * Writes seven dependencies into a TwilioActivity: an analytics tracker, permission and device
 * managers, runtime storage, a resource provider, a view-model factory and a full-screen manager.
 * The providers are stored at construction in a fixed order shared by create, the constructor and
 * injectMembers. Each injectMembers call reads all seven providers again and passes every value to
 * its own static setter, which assigns the activity's field directly.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.RuntimeStorage;
import com.brinolix.opsgenie.domain.manager.DeviceManager;
import com.brinolix.opsgenie.domain.manager.PermissionManager;
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics.TwilioAnalyticsTracker;
import com.brinolix.opsgenie.ui.screens.main.conference.util.FullScreenActivityManager;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwilioActivity_MembersInjector implements MembersInjector<TwilioActivity> {
  private final Provider<TwilioAnalyticsTracker> twilioAnalyticsTrackerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<RuntimeStorage> runtimeStorageProvider;

  /**
   * This is a Provider of ResourceProvider; only the field name drops the Provider suffix, and
   * get() on it yields the ResourceProvider instance.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Named after the fullScreenManager field it fills.
   * TwilioActivityModule.Companion.provideFullScreenActivityManager can derive a
   * FullScreenActivityManager from a TwilioActivity.
   */
  private final Provider<FullScreenActivityManager> fullScreenManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public TwilioActivity_MembersInjector(
      Provider<TwilioAnalyticsTracker> twilioAnalyticsTrackerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<RuntimeStorage> runtimeStorageProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FullScreenActivityManager> fullScreenManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.twilioAnalyticsTrackerProvider = twilioAnalyticsTrackerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.runtimeStorageProvider = runtimeStorageProvider;
    this.resourceProvider = resourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fullScreenManagerProvider = fullScreenManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  /**
   * Static counterpart of the constructor; the seven providers must be passed in the same order.
   */
  public static MembersInjector<TwilioActivity> create(
      Provider<TwilioAnalyticsTracker> twilioAnalyticsTrackerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<RuntimeStorage> runtimeStorageProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FullScreenActivityManager> fullScreenManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new TwilioActivity_MembersInjector(twilioAnalyticsTrackerProvider, permissionManagerProvider, runtimeStorageProvider, resourceProvider, viewModelFactoryProvider, fullScreenManagerProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(TwilioActivity instance) {
    // Fields are set in constructor order, tracker first and device manager last. No setter reads
    // another field, so the order only decides which provider is queried first.
    injectTwilioAnalyticsTracker(instance, twilioAnalyticsTrackerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectRuntimeStorage(instance, runtimeStorageProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFullScreenManager(instance, fullScreenManagerProvider.get());
    // If any provider throws, the fields already set stay set and the later ones remain
    // unassigned.
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  public static void injectTwilioAnalyticsTracker(TwilioActivity instance,
      TwilioAnalyticsTracker twilioAnalyticsTracker) {
    instance.twilioAnalyticsTracker = twilioAnalyticsTracker;
  }

  public static void injectPermissionManager(TwilioActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * Like every setter here, this is a plain assignment with no null check, so each field must be
   * visible from this package.
   */
  public static void injectRuntimeStorage(TwilioActivity instance, RuntimeStorage runtimeStorage) {
    instance.runtimeStorage = runtimeStorage;
  }

  public static void injectResourceProvider(TwilioActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectViewModelFactory(TwilioActivity instance,
      ViewModelFactory viewModelFactory) {
    // Takes the plain ViewModelFactory, not the SavedStateViewModelFactory that the iccsetup
    // fragments receive.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFullScreenManager(TwilioActivity instance,
      FullScreenActivityManager fullScreenManager) {
    instance.fullScreenManager = fullScreenManager;
  }

  public static void injectDeviceManager(TwilioActivity instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
