/*
 * Creates the AppTrigger by giving the module's provideAppTrigger an activity tracker, the device
 * policy API, a coroutine dispatcher provider and the full set of eval-trigger listeners. The
 * listener set arrives through its own Provider, so the trigger receives whatever listeners the
 * graph has collected at the moment get() runs. Every get() resolves all four dependencies before
 * it calls the module, and it rejects a null result.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener;
import com.atlassian.mobilekit.devicecompliance.events.triggers.AppTrigger;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideAppTriggerFactory implements Factory<AppTrigger> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<ActivityTrackerApi> trackerApiProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Holds the whole listener set rather than single listeners; the set is resolved only when get()
   * runs.
   */
  private final Provider<Set<EvalTriggerListener>> allTriggerListenersProvider;

  public DeviceComplianceDaggerModule_ProvideAppTriggerFactory(DeviceComplianceDaggerModule module,
      Provider<ActivityTrackerApi> trackerApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    this.module = module;
    this.trackerApiProvider = trackerApiProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.allTriggerListenersProvider = allTriggerListenersProvider;
  }

  @Override
  public AppTrigger get() {
    // Arguments are resolved in the order tracker, policy API, dispatcher, listeners; if any
    // provider throws, the module is not called.
    return provideAppTrigger(module, trackerApiProvider.get(), devicePolicyApiProvider.get(), dispatcherProvider.get(), allTriggerListenersProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideAppTriggerFactory create(
      DeviceComplianceDaggerModule module, Provider<ActivityTrackerApi> trackerApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    return new DeviceComplianceDaggerModule_ProvideAppTriggerFactory(module, trackerApiProvider, devicePolicyApiProvider, dispatcherProvider, allTriggerListenersProvider);
  }

  public static AppTrigger provideAppTrigger(DeviceComplianceDaggerModule module,
      ActivityTrackerApi trackerApi, DevicePolicyApi devicePolicyApi,
      DispatcherProvider dispatcher, Set<EvalTriggerListener> allTriggerListeners) {
    // A null AppTrigger from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAppTrigger(trackerApi, devicePolicyApi, dispatcher, allTriggerListeners));
  }
}
