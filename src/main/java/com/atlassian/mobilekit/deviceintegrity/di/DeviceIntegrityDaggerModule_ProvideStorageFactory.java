/*
 * Supplies DeviceIntegrityStorage to Dagger from a Context, a DeviceIntegrityClock and a
 * DispatcherProvider. get() resolves the three Providers and passes them to the static
 * provideStorage, which calls the module and rejects null. The reboot checker, local and remote
 * provider factories in this document each take a storage Provider, so a failure here stops all
 * three. This factory caches nothing, so each get() calls the module again.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIntegrityDaggerModule_ProvideStorageFactory implements Factory<DeviceIntegrityStorage> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIntegrityClock> clockProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DeviceIntegrityDaggerModule_ProvideStorageFactory(DeviceIntegrityDaggerModule module,
      Provider<Context> contextProvider, Provider<DeviceIntegrityClock> clockProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeviceIntegrityStorage get() {
    // Resolved in the order context, clock, dispatcher; a failure in any of them skips the module
    // call.
    return provideStorage(module, contextProvider.get(), clockProvider.get(), dispatcherProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideStorageFactory create(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider,
      Provider<DeviceIntegrityClock> clockProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DeviceIntegrityDaggerModule_ProvideStorageFactory(module, contextProvider, clockProvider, dispatcherProvider);
  }

  public static DeviceIntegrityStorage provideStorage(DeviceIntegrityDaggerModule module,
      Context context, DeviceIntegrityClock clock, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException when the module's provideStorage returns null.
    return Preconditions.checkNotNullFromProvides(module.provideStorage(context, clock, dispatcherProvider));
  }
}
