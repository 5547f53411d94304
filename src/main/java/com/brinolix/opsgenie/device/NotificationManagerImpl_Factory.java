/*
 * Builds NotificationManagerImpl for dependency injection from a Context, the DeviceManager, the
 * DevicePreferencesRepository, the NotificationSoundManager, the PermissionManager and an RxJava
 * Scheduler. The constructor or create stores the six providers, and get() resolves them together
 * and passes them in constructor order to newInstance. Each get() call makes a new manager.
 */
package com.brinolix.opsgenie.device;

import android.content.Context;

import com.brinolix.opsgenie.domain.manager.DeviceManager;
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager;
import com.brinolix.opsgenie.domain.manager.PermissionManager;
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NotificationManagerImpl_Factory implements Factory<NotificationManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider;

  private final Provider<NotificationSoundManager> notificationSoundManagerProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * This is a plain RxJava Scheduler; which scheduler arrives is decided by the binding that feeds
   * this provider, not by this class.
   */
  private final Provider<Scheduler> volumeControlSchedulerProvider;

  public NotificationManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<Scheduler> volumeControlSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.devicePreferencesRepositoryProvider = devicePreferencesRepositoryProvider;
    this.notificationSoundManagerProvider = notificationSoundManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.volumeControlSchedulerProvider = volumeControlSchedulerProvider;
  }

  @Override
  public NotificationManagerImpl get() {
    // Resolves all six providers left to right on every call, so a failure in one stops
    // construction before the later providers are asked.
    return newInstance(contextProvider.get(), deviceManagerProvider.get(), devicePreferencesRepositoryProvider.get(), notificationSoundManagerProvider.get(), permissionManagerProvider.get(), volumeControlSchedulerProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get().
   */
  public static NotificationManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider,
      Provider<NotificationSoundManager> notificationSoundManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<Scheduler> volumeControlSchedulerProvider) {
    return new NotificationManagerImpl_Factory(contextProvider, deviceManagerProvider, devicePreferencesRepositoryProvider, notificationSoundManagerProvider, permissionManagerProvider, volumeControlSchedulerProvider);
  }

  /**
   * Constructs directly from resolved values. The argument order must match
   * NotificationManagerImpl's constructor, and the six distinct parameter types enforce that at
   * compile time.
   */
  public static NotificationManagerImpl newInstance(Context context, DeviceManager deviceManager,
      DevicePreferencesRepository devicePreferencesRepository,
      NotificationSoundManager notificationSoundManager, PermissionManager permissionManager,
      Scheduler volumeControlScheduler) {
    return new NotificationManagerImpl(context, deviceManager, devicePreferencesRepository, notificationSoundManager, permissionManager, volumeControlScheduler);
  }
}
