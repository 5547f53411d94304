/*
 * Supplies NotificationSoundManagerImpl to dependency injection from four dependencies: a Context,
 * the PreferenceManager, the ResourceProvider and the DevicePreferencesRepository. The providers
 * are only stored at construction; get() resolves all four and passes them to newInstance in
 * constructor order.
 */
package com.brinolix.opsgenie.device;

import android.content.Context;

import com.brinolix.opsgenie.domain.manager.PreferenceManager;
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSoundManagerImpl_Factory implements Factory<NotificationSoundManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider;

  public NotificationSoundManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.resourceProvider = resourceProvider;
    this.devicePreferencesRepositoryProvider = devicePreferencesRepositoryProvider;
  }

  @Override
  public NotificationSoundManagerImpl get() {
    // A new sound manager is built on every call. The providers are resolved left to right, so a
    // failing one stops the build before the rest are asked.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get(), resourceProvider.get(), devicePreferencesRepositoryProvider.get());
  }

  public static NotificationSoundManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider) {
    // A static alternative to the constructor, used when wiring; it resolves nothing.
    return new NotificationSoundManagerImpl_Factory(contextProvider, preferenceManagerProvider, resourceProvider, devicePreferencesRepositoryProvider);
  }

  public static NotificationSoundManagerImpl newInstance(Context context,
      PreferenceManager preferenceManager, ResourceProvider resourceProvider,
      DevicePreferencesRepository devicePreferencesRepository) {
    // Constructs directly from resolved dependencies. get() delegates here, so both paths share
    // this one constructor call.
    return new NotificationSoundManagerImpl(context, preferenceManager, resourceProvider, devicePreferencesRepository);
  }
}
