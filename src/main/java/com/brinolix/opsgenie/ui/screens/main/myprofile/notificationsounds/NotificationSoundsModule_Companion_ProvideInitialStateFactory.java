/*
 * Supplies the starting NotificationSoundsState: get() fetches a DevicePreferencesRepository and
 * passes it to provideInitialState on NotificationSoundsModule's companion. The result is checked
 * to be non-null before it is returned.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds;

import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSoundsModule_Companion_ProvideInitialStateFactory implements Factory<NotificationSoundsState> {
  private final Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider;

  public NotificationSoundsModule_Companion_ProvideInitialStateFactory(
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider) {
    this.devicePreferencesRepositoryProvider = devicePreferencesRepositoryProvider;
  }

  @Override
  public NotificationSoundsState get() {
    // A repository value is requested and the companion method runs again on every get() call;
    // nothing is cached here.
    return provideInitialState(devicePreferencesRepositoryProvider.get());
  }

  public static NotificationSoundsModule_Companion_ProvideInitialStateFactory create(
      Provider<DevicePreferencesRepository> devicePreferencesRepositoryProvider) {
    return new NotificationSoundsModule_Companion_ProvideInitialStateFactory(devicePreferencesRepositoryProvider);
  }

  public static NotificationSoundsState provideInitialState(
      DevicePreferencesRepository devicePreferencesRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so callers never receive a null state.
    return Preconditions.checkNotNullFromProvides(NotificationSoundsModule.Companion.provideInitialState(devicePreferencesRepository));
  }
}
