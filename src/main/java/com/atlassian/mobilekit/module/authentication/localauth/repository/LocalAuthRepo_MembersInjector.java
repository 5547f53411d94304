/*
 * Fills the settings and localAuthSystem fields of a LocalAuthRepo that has already been
 * constructed, taking each value from its own provider. injectMembers resolves settings first and
 * then the local auth system, assigning each directly into the instance's fields, so those fields
 * must be reachable from this package. The static inject methods let a caller set one field
 * without touching the other.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository;

import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthRepo_MembersInjector implements MembersInjector<LocalAuthRepo> {
  private final Provider<LocalAuthSettings> settingsProvider;

  private final Provider<LocalAuthSystem> localAuthSystemProvider;

  public LocalAuthRepo_MembersInjector(Provider<LocalAuthSettings> settingsProvider,
      Provider<LocalAuthSystem> localAuthSystemProvider) {
    this.settingsProvider = settingsProvider;
    this.localAuthSystemProvider = localAuthSystemProvider;
  }

  public static MembersInjector<LocalAuthRepo> create(
      Provider<LocalAuthSettings> settingsProvider,
      Provider<LocalAuthSystem> localAuthSystemProvider) {
    return new LocalAuthRepo_MembersInjector(settingsProvider, localAuthSystemProvider);
  }

  @Override
  public void injectMembers(LocalAuthRepo instance) {
    // If the second provider throws, settings has already been assigned and the instance is left
    // only partly filled.
    injectSettings(instance, settingsProvider.get());
    injectLocalAuthSystem(instance, localAuthSystemProvider.get());
  }

  public static void injectSettings(LocalAuthRepo instance, LocalAuthSettings settings) {
    // There is no null check, so a null settings value is stored as it is and overwrites any
    // earlier value.
    instance.settings = settings;
  }

  public static void injectLocalAuthSystem(LocalAuthRepo instance,
      LocalAuthSystem localAuthSystem) {
    instance.localAuthSystem = localAuthSystem;
  }
}
