/*
 * Supplies the LoginEvalTrigger by passing a DevicePolicyApi, an EventChannel and a set of
 * EvalTriggerListener objects to the module's provideLoginTrigger. The three providers are stored
 * at construction and resolved on each get, and the static helper makes the module call and
 * rejects a null trigger.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideLoginTriggerFactory implements Factory<LoginEvalTrigger> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<EventChannel> eventChannelProvider;

  /**
   * Provides the whole listener set as one value; this factory passes it through unchanged, empty
   * or not.
   */
  private final Provider<Set<EvalTriggerListener>> allTriggerListenersProvider;

  public DeviceComplianceDaggerModule_ProvideLoginTriggerFactory(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.allTriggerListenersProvider = allTriggerListenersProvider;
  }

  @Override
  public LoginEvalTrigger get() {
    // Each call resolves the policy API, the channel and the listener set in that order, then asks
    // the module for a new trigger.
    return provideLoginTrigger(module, devicePolicyApiProvider.get(), eventChannelProvider.get(), allTriggerListenersProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideLoginTriggerFactory create(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    return new DeviceComplianceDaggerModule_ProvideLoginTriggerFactory(module, devicePolicyApiProvider, eventChannelProvider, allTriggerListenersProvider);
  }

  public static LoginEvalTrigger provideLoginTrigger(DeviceComplianceDaggerModule instance,
      DevicePolicyApi devicePolicyApi, EventChannel eventChannel,
      Set<EvalTriggerListener> allTriggerListeners) {
    // A null trigger from the module becomes a NullPointerException here instead of reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginTrigger(devicePolicyApi, eventChannel, allTriggerListeners));
  }
}
