/*
 * Supplies the DeviceComplianceEventsCentral event store, which the module builds from a
 * DispatcherProvider resolved at each get, and turns a null result into a NullPointerException.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideEventStoreFactory implements Factory<DeviceComplianceEventsCentral> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DeviceComplianceDaggerModule_ProvideEventStoreFactory(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeviceComplianceEventsCentral get() {
    // The dispatcher is fetched only at call time; the returned store is the type that the
    // events-channel factory takes as its eventStore input.
    return provideEventStore(module, dispatcherProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideEventStoreFactory create(
      DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProvider) {
    return new DeviceComplianceDaggerModule_ProvideEventStoreFactory(module, dispatcherProvider);
  }

  public static DeviceComplianceEventsCentral provideEventStore(
      DeviceComplianceDaggerModule instance, DispatcherProvider dispatcherProvider) {
    // Static path shared with outside callers; the null check fails immediately rather than
    // handing out a missing store.
    return Preconditions.checkNotNullFromProvides(instance.provideEventStore(dispatcherProvider));
  }
}
