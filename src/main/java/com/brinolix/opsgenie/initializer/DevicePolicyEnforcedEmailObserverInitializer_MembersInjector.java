/*
 * Sets two fields on a DevicePolicyEnforcedEmailObserverInitializer after it exists: the
 * DevicePolicyEnforcedEmailObserver and a Lifecycle. injectMembers fetches the observer first and
 * the lifecycle second, each through its own static setter, so a throw while getting the observer
 * leaves both fields unassigned by that call.
 */
package com.brinolix.opsgenie.initializer;

import androidx.lifecycle.Lifecycle;

import com.brinolix.opsgenie.device.DevicePolicyEnforcedEmailObserver;
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePolicyEnforcedEmailObserverInitializer_MembersInjector implements MembersInjector<DevicePolicyEnforcedEmailObserverInitializer> {
  private final Provider<DevicePolicyEnforcedEmailObserver> devicePolicyEnforcedEmailObserverProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public DevicePolicyEnforcedEmailObserverInitializer_MembersInjector(
      Provider<DevicePolicyEnforcedEmailObserver> devicePolicyEnforcedEmailObserverProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.devicePolicyEnforcedEmailObserverProvider = devicePolicyEnforcedEmailObserverProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static MembersInjector<DevicePolicyEnforcedEmailObserverInitializer> create(
      Provider<DevicePolicyEnforcedEmailObserver> devicePolicyEnforcedEmailObserverProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new DevicePolicyEnforcedEmailObserverInitializer_MembersInjector(devicePolicyEnforcedEmailObserverProvider, lifecycleProvider);
  }

  @Override
  public void injectMembers(DevicePolicyEnforcedEmailObserverInitializer instance) {
    injectDevicePolicyEnforcedEmailObserver(instance, devicePolicyEnforcedEmailObserverProvider.get());
    injectLifecycle(instance, lifecycleProvider.get());
  }

  public static void injectDevicePolicyEnforcedEmailObserver(
      DevicePolicyEnforcedEmailObserverInitializer instance,
      DevicePolicyEnforcedEmailObserver devicePolicyEnforcedEmailObserver) {
    // This is a direct write, so the field must be visible from this package; no null check is
    // made.
    instance.devicePolicyEnforcedEmailObserver = devicePolicyEnforcedEmailObserver;
  }

  @GlobalLifecycle
  public static void injectLifecycle(DevicePolicyEnforcedEmailObserverInitializer instance,
      Lifecycle lifecycle) {
    instance.lifecycle = lifecycle;
  }
}
