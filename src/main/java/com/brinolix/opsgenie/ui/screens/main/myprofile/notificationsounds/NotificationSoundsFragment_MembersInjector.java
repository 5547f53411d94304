/*
 * Populates five fields of a NotificationSoundsFragment from five stored providers: device
 * manager, sound manager, error logger, resource provider and view-model factory. injectMembers
 * resolves them one at a time and passes each value to a matching static setter. The setter
 * assigns the fragment's field directly, so those fields must stay visible from this package. Each
 * setter can also be called alone to replace a single field.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.domain.manager.DeviceManager;
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSoundsFragment_MembersInjector implements MembersInjector<NotificationSoundsFragment> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<NotificationSoundManager> soundManagerProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Providers are stored without being called; nothing is resolved until injectMembers runs, and
   * every injection resolves all five again.
   */
  public NotificationSoundsFragment_MembersInjector(Provider<DeviceManager> deviceManagerProvider,
      Provider<NotificationSoundManager> soundManagerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.resourceProvider = resourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationSoundsFragment> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<NotificationSoundManager> soundManagerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NotificationSoundsFragment_MembersInjector(deviceManagerProvider, soundManagerProvider, errorEventLoggerProvider, resourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationSoundsFragment instance) {
    // Fields are assigned in this order: device manager, sound manager, logger, resources,
    // view-model factory. If a provider throws partway, the earlier fields are already set and the
    // later ones keep their old values, leaving the fragment partly injected.
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDeviceManager(NotificationSoundsFragment instance,
      DeviceManager deviceManager) {
    // Plain field write with no null check, so a null argument leaves the field null.
    instance.deviceManager = deviceManager;
  }

  public static void injectSoundManager(NotificationSoundsFragment instance,
      NotificationSoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectErrorEventLogger(NotificationSoundsFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectResourceProvider(NotificationSoundsFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * injectMembers calls this last; callers that set fields one by one choose their own order.
   */
  public static void injectViewModelFactory(NotificationSoundsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
