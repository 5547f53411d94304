/*
 * Builds the set of all evaluation triggers by resolving four trigger instances (login, app,
 * device policy change and device integrity update) and passing them to the module's
 * provideAllTriggers. The factory holds only providers, so no trigger exists until get() runs.
 * get() then pulls all four in argument order, and a failure in an earlier provider stops the
 * later ones from being requested. The static provideAllTriggers lets callers skip the provider
 * layer when they already hold the four triggers.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.AppTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DeviceIntegrityUpdateTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DevicePolicyChangeTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideAllTriggersFactory implements Factory<Set<EvalTrigger>> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<LoginEvalTrigger> loginEvalTriggerProvider;

  private final Provider<AppTrigger> appTriggerProvider;

  private final Provider<DevicePolicyChangeTrigger> devicePolicyChangeTriggerProvider;

  private final Provider<DeviceIntegrityUpdateTrigger> deviceIntegrityUpdateTriggerProvider;

  public DeviceComplianceDaggerModule_ProvideAllTriggersFactory(DeviceComplianceDaggerModule module,
      Provider<LoginEvalTrigger> loginEvalTriggerProvider, Provider<AppTrigger> appTriggerProvider,
      Provider<DevicePolicyChangeTrigger> devicePolicyChangeTriggerProvider,
      Provider<DeviceIntegrityUpdateTrigger> deviceIntegrityUpdateTriggerProvider) {
    this.module = module;
    this.loginEvalTriggerProvider = loginEvalTriggerProvider;
    this.appTriggerProvider = appTriggerProvider;
    this.devicePolicyChangeTriggerProvider = devicePolicyChangeTriggerProvider;
    this.deviceIntegrityUpdateTriggerProvider = deviceIntegrityUpdateTriggerProvider;
  }

  @Override
  public Set<EvalTrigger> get() {
    // Java evaluates arguments left to right, so the providers are resolved login, app, policy
    // change, then integrity; an exception from any of them skips the rest and the module call.
    return provideAllTriggers(module, loginEvalTriggerProvider.get(), appTriggerProvider.get(), devicePolicyChangeTriggerProvider.get(), deviceIntegrityUpdateTriggerProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideAllTriggersFactory create(
      DeviceComplianceDaggerModule module, Provider<LoginEvalTrigger> loginEvalTriggerProvider,
      Provider<AppTrigger> appTriggerProvider,
      Provider<DevicePolicyChangeTrigger> devicePolicyChangeTriggerProvider,
      Provider<DeviceIntegrityUpdateTrigger> deviceIntegrityUpdateTriggerProvider) {
    return new DeviceComplianceDaggerModule_ProvideAllTriggersFactory(module, loginEvalTriggerProvider, appTriggerProvider, devicePolicyChangeTriggerProvider, deviceIntegrityUpdateTriggerProvider);
  }

  /**
   * Static twin of get() for callers that hold concrete triggers; a null set from the module makes
   * checkNotNullFromProvides throw a NullPointerException instead of letting null into the graph.
   */
  public static Set<EvalTrigger> provideAllTriggers(DeviceComplianceDaggerModule module,
      LoginEvalTrigger loginEvalTrigger, AppTrigger appTrigger,
      DevicePolicyChangeTrigger devicePolicyChangeTrigger,
      DeviceIntegrityUpdateTrigger deviceIntegrityUpdateTrigger) {
    return Preconditions.checkNotNullFromProvides(module.provideAllTriggers(loginEvalTrigger, appTrigger, devicePolicyChangeTrigger, deviceIntegrityUpdateTrigger));
  }
}
