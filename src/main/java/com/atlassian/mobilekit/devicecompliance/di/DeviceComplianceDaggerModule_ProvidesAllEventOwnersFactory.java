/*
 * Assembles the Set<EventOwner> from seven compliance event owners: bad storage, device integrity,
 * device encryption, instant app, local auth, minimum OS and stale policy. Each owner comes from
 * its own provider. get() resolves all seven and hands them to
 * DeviceComplianceDaggerModule.providesAllEventOwners, which builds the set. Some of these owner
 * types are also injected on their own, such as the integrity, encryption and local-auth owners
 * given to the shadow-mode trigger.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.BadStorageEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.DeviceEncryptionEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.InstantAppEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.LocalAuthEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.MinOSEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.StalePolicyEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Consumers that inject Set<EventOwner> through this factory receive whatever collection the
 * module returns; this class does not copy or wrap it.
 */
public final class DeviceComplianceDaggerModule_ProvidesAllEventOwnersFactory implements Factory<Set<EventOwner>> {
  private final DeviceComplianceDaggerModule module;

  /**
   * There are seven provider fields, one per owner type. The constructor only stores them, and
   * only get() invokes them.
   */
  private final Provider<BadStorageEventOwner> badStorageEventOwnerProvider;

  private final Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider;

  private final Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider;

  private final Provider<InstantAppEventOwner> instantAppEventOwnerProvider;

  private final Provider<LocalAuthEventOwner> localAuthEventOwnerProvider;

  private final Provider<MinOSEventOwner> minOSEventOwnerProvider;

  private final Provider<StalePolicyEventOwner> stalePolicyEventOwnerProvider;

  public DeviceComplianceDaggerModule_ProvidesAllEventOwnersFactory(
      DeviceComplianceDaggerModule module, Provider<BadStorageEventOwner> badStorageEventOwnerProvider,
      Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider,
      Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider,
      Provider<InstantAppEventOwner> instantAppEventOwnerProvider,
      Provider<LocalAuthEventOwner> localAuthEventOwnerProvider,
      Provider<MinOSEventOwner> minOSEventOwnerProvider,
      Provider<StalePolicyEventOwner> stalePolicyEventOwnerProvider) {
    this.module = module;
    this.badStorageEventOwnerProvider = badStorageEventOwnerProvider;
    this.deviceIntegrityEventOwnerProvider = deviceIntegrityEventOwnerProvider;
    this.deviceEncryptionEventOwnerProvider = deviceEncryptionEventOwnerProvider;
    this.instantAppEventOwnerProvider = instantAppEventOwnerProvider;
    this.localAuthEventOwnerProvider = localAuthEventOwnerProvider;
    this.minOSEventOwnerProvider = minOSEventOwnerProvider;
    this.stalePolicyEventOwnerProvider = stalePolicyEventOwnerProvider;
  }

  @Override
  public Set<EventOwner> get() {
    // Each get() makes seven provider lookups in argument order, bad storage first and stale
    // policy last. If one throws, the later owners are not created and no set is built. Whether
    // repeated calls yield the same owner objects depends on how those providers are bound, not on
    // this factory.
    return providesAllEventOwners(module, badStorageEventOwnerProvider.get(), deviceIntegrityEventOwnerProvider.get(), deviceEncryptionEventOwnerProvider.get(), instantAppEventOwnerProvider.get(), localAuthEventOwnerProvider.get(), minOSEventOwnerProvider.get(), stalePolicyEventOwnerProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvidesAllEventOwnersFactory create(
      DeviceComplianceDaggerModule module, Provider<BadStorageEventOwner> badStorageEventOwnerProvider,
      Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider,
      Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider,
      Provider<InstantAppEventOwner> instantAppEventOwnerProvider,
      Provider<LocalAuthEventOwner> localAuthEventOwnerProvider,
      Provider<MinOSEventOwner> minOSEventOwnerProvider,
      Provider<StalePolicyEventOwner> stalePolicyEventOwnerProvider) {
    return new DeviceComplianceDaggerModule_ProvidesAllEventOwnersFactory(module, badStorageEventOwnerProvider, deviceIntegrityEventOwnerProvider, deviceEncryptionEventOwnerProvider, instantAppEventOwnerProvider, localAuthEventOwnerProvider, minOSEventOwnerProvider, stalePolicyEventOwnerProvider);
  }

  /**
   * This static entry point is for callers that already hold all seven owners; it makes no
   * provider calls of its own.
   */
  public static Set<EventOwner> providesAllEventOwners(DeviceComplianceDaggerModule instance,
      BadStorageEventOwner badStorageEventOwner,
      DeviceIntegrityEventOwner deviceIntegrityEventOwner,
      DeviceEncryptionEventOwner deviceEncryptionEventOwner,
      InstantAppEventOwner instantAppEventOwner, LocalAuthEventOwner localAuthEventOwner,
      MinOSEventOwner minOSEventOwner, StalePolicyEventOwner stalePolicyEventOwner) {
    // Only the returned set is checked for null. The shown code does not inspect the individual
    // owners or the set's size, so an empty set from the module passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesAllEventOwners(badStorageEventOwner, deviceIntegrityEventOwner, deviceEncryptionEventOwner, instantAppEventOwner, localAuthEventOwner, minOSEventOwner, stalePolicyEventOwner));
  }
}
