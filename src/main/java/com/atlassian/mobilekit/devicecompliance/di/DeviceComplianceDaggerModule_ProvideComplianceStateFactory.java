/*
 * Supplies the ComplianceState by passing the DeviceComplianceEventsCentral object to the module's
 * provideComplianceState, resolving that object from its provider only when get() is called.
 * checkNotNullFromProvides turns a null state from the module into a NullPointerException.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral;
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideComplianceStateFactory implements Factory<ComplianceState> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Named eventStoreProvider, yet it yields a DeviceComplianceEventsCentral, which the module
   * turns into the compliance state.
   */
  private final Provider<DeviceComplianceEventsCentral> eventStoreProvider;

  public DeviceComplianceDaggerModule_ProvideComplianceStateFactory(
      DeviceComplianceDaggerModule module,
      Provider<DeviceComplianceEventsCentral> eventStoreProvider) {
    this.module = module;
    this.eventStoreProvider = eventStoreProvider;
  }

  @Override
  public ComplianceState get() {
    // Each call fetches the events object again from its provider before building the state.
    return provideComplianceState(module, eventStoreProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideComplianceStateFactory create(
      DeviceComplianceDaggerModule module,
      Provider<DeviceComplianceEventsCentral> eventStoreProvider) {
    return new DeviceComplianceDaggerModule_ProvideComplianceStateFactory(module, eventStoreProvider);
  }

  public static ComplianceState provideComplianceState(DeviceComplianceDaggerModule module,
      DeviceComplianceEventsCentral eventStore) {
    return Preconditions.checkNotNullFromProvides(module.provideComplianceState(eventStore));
  }
}
