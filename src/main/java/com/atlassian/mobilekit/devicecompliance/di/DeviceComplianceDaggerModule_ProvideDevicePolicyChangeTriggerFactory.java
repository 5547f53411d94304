/*
 * Builds a DevicePolicyChangeTrigger from the device policy API and a Set of EvalTriggerListener
 * values, forwarding both to the module's provideDevicePolicyChangeTrigger method. The listener
 * set arrives through a single Provider, so this factory resolves it as one value when get() runs.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DevicePolicyChangeTrigger;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicyChangeTriggerFactory
    implements Factory<DevicePolicyChangeTrigger> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * The whole listener set is a single dependency. Whatever set the provider returns at get() time
   * is passed on as it is, and an empty set is forwarded without any check here.
   */
  private final Provider<Set<EvalTriggerListener>> allTriggerListenersProvider;

  public DeviceComplianceDaggerModule_ProvideDevicePolicyChangeTriggerFactory(
      DeviceComplianceDaggerModule module,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.allTriggerListenersProvider = allTriggerListenersProvider;
  }

  @Override
  public DevicePolicyChangeTrigger get() {
    return provideDevicePolicyChangeTrigger(
        module, devicePolicyApiProvider.get(), allTriggerListenersProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicyChangeTriggerFactory create(
      DeviceComplianceDaggerModule module,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicyChangeTriggerFactory(
        module, devicePolicyApiProvider, allTriggerListenersProvider);
  }

  public static DevicePolicyChangeTrigger provideDevicePolicyChangeTrigger(
      DeviceComplianceDaggerModule instance,
      DevicePolicyApi devicePolicyApi,
      Set<EvalTriggerListener> allTriggerListeners) {
    // A null trigger from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDevicePolicyChangeTrigger(devicePolicyApi, allTriggerListeners));
  }
}
