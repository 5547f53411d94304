/*
 * Builds a DeviceComplianceVerificationRepo from five dependencies: the device policy core API, a
 * ComplianceState, a LoginEvalTrigger, compliance analytics and a dispatcher provider. The factory
 * stores the module plus one Provider per dependency. get() resolves all of them and passes the
 * values through the static helper to the module's provideDeviceComplianceVerificationRepo method,
 * whose non-null result is returned. This class caches nothing, so each get() produces a separate
 * call into the module.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState;
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepoFactory
    implements Factory<DeviceComplianceVerificationRepo> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  /**
   * Supplies the ComplianceState that is passed on as globalState. This factory forwards whatever
   * the provider returns without inspecting it.
   */
  private final Provider<ComplianceState> globalStateProvider;

  private final Provider<LoginEvalTrigger> loginEvalTriggerProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepoFactory(
      DeviceComplianceDaggerModule module,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<ComplianceState> globalStateProvider,
      Provider<LoginEvalTrigger> loginEvalTriggerProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.globalStateProvider = globalStateProvider;
    this.loginEvalTriggerProvider = loginEvalTriggerProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeviceComplianceVerificationRepo get() {
    // The five providers are resolved left to right on every call, and the module is invoked once
    // per call. Any sharing of the resulting repo has to come from how this factory is used,
    // because the class keeps no reference to what it returns.
    return provideDeviceComplianceVerificationRepo(
        module,
        devicePolicyCoreModuleApiProvider.get(),
        globalStateProvider.get(),
        loginEvalTriggerProvider.get(),
        complianceAnalyticsProvider.get(),
        dispatcherProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepoFactory create(
      DeviceComplianceDaggerModule module,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<ComplianceState> globalStateProvider,
      Provider<LoginEvalTrigger> loginEvalTriggerProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepoFactory(
        module,
        devicePolicyCoreModuleApiProvider,
        globalStateProvider,
        loginEvalTriggerProvider,
        complianceAnalyticsProvider,
        dispatcherProvider);
  }

  /**
   * The same argument order appears in get(), in this method and in the module call. Every
   * parameter has a distinct type, so a mismatched order fails to compile rather than passing the
   * wrong value.
   */
  public static DeviceComplianceVerificationRepo provideDeviceComplianceVerificationRepo(
      DeviceComplianceDaggerModule instance,
      DevicePolicyCoreModuleApi devicePolicyCore,
      ComplianceState globalState,
      LoginEvalTrigger loginEvalTrigger,
      DeviceComplianceAnalytics analytics,
      DispatcherProvider dispatcherProvider) {
    // Rejects a null repo from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceComplianceVerificationRepo(
            devicePolicyCore, globalState, loginEvalTrigger, analytics, dispatcherProvider));
  }
}
