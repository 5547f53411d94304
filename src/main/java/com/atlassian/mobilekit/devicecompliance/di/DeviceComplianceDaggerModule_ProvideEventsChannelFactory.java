/*
 * Supplies the EventChannel by passing a DeviceComplianceEventsCentral event store to the module's
 * provideEventsChannel. The event store comes from a provider held since construction and is
 * resolved on each get.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideEventsChannelFactory implements Factory<EventChannel> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Its get is deferred until this factory's own get runs, so creating the factory does not build
   * the store.
   */
  private final Provider<DeviceComplianceEventsCentral> eventStoreProvider;

  public DeviceComplianceDaggerModule_ProvideEventsChannelFactory(
      DeviceComplianceDaggerModule module,
      Provider<DeviceComplianceEventsCentral> eventStoreProvider) {
    this.module = module;
    this.eventStoreProvider = eventStoreProvider;
  }

  @Override
  public EventChannel get() {
    // One store lookup and one module call per get; nothing here reuses an earlier channel.
    return provideEventsChannel(module, eventStoreProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideEventsChannelFactory create(
      DeviceComplianceDaggerModule module,
      Provider<DeviceComplianceEventsCentral> eventStoreProvider) {
    return new DeviceComplianceDaggerModule_ProvideEventsChannelFactory(module, eventStoreProvider);
  }

  public static EventChannel provideEventsChannel(DeviceComplianceDaggerModule instance,
      DeviceComplianceEventsCentral eventStore) {
    // A null channel from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsChannel(eventStore));
  }
}
