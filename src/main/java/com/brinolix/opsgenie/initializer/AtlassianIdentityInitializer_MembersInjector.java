/*
 * Injects six fields of an existing AtlassianIdentityInitializer. injectMembers wraps the auth,
 * device policy, device policy core and device compliance providers in DoubleCheck.lazy, so those
 * dependencies are not created during injection, while the AccountProvider and the app's
 * ExperimentsClient are fetched right away. Each field has its own static setter that writes the
 * field directly, so the fields must be visible from this package. The create method and the
 * constructor only keep the providers.
 */
package com.brinolix.opsgenie.initializer;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.experiments.ExperimentsClient;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AtlassianIdentityInitializer_MembersInjector implements MembersInjector<AtlassianIdentityInitializer> {
  /**
   * Held as a Provider and handed out only as a Lazy; this class never calls get on it itself.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  /**
   * Despite its name, this is a Provider of AccountProvider: its get returns the AccountProvider
   * object itself, not an account.
   */
  private final Provider<AccountProvider> accountProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  public AtlassianIdentityInitializer_MembersInjector(Provider<AuthApi> authApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<AccountProvider> accountProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.authApiProvider = authApiProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
    this.accountProvider = accountProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  public static MembersInjector<AtlassianIdentityInitializer> create(
      Provider<AuthApi> authApiProvider, Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<AccountProvider> accountProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new AtlassianIdentityInitializer_MembersInjector(authApiProvider, devicePolicyApiProvider, devicePolicyCoreModuleApiProvider, deviceComplianceModuleApiProvider, accountProvider, experimentsClientProvider);
  }

  @Override
  public void injectMembers(AtlassianIdentityInitializer instance) {
    // Each injectMembers call builds fresh Lazy wrappers. A wrapper calls its provider's get at
    // most once, on its own first get, and then returns the cached value.
    injectAuthApi(instance, DoubleCheck.lazy(authApiProvider));
    injectDevicePolicyApi(instance, DoubleCheck.lazy(devicePolicyApiProvider));
    injectDevicePolicyCoreModuleApi(instance, DoubleCheck.lazy(devicePolicyCoreModuleApiProvider));
    injectDeviceComplianceModuleApi(instance, DoubleCheck.lazy(deviceComplianceModuleApiProvider));
    // These two are resolved eagerly and in this order. If accountProvider.get throws, the four
    // Lazy fields are already set, but accountProvider and experimentsClient stay unassigned by
    // this call.
    injectAccountProvider(instance, accountProvider.get());
    injectExperimentsClient(instance, experimentsClientProvider.get());
  }

  /**
   * Stores the Lazy itself, so the initializer decides when, if ever, AuthApi is first built by
   * calling get on it.
   */
  public static void injectAuthApi(AtlassianIdentityInitializer instance, Lazy<AuthApi> authApi) {
    instance.authApi = authApi;
  }

  public static void injectDevicePolicyApi(AtlassianIdentityInitializer instance,
      Lazy<DevicePolicyApi> devicePolicyApi) {
    instance.devicePolicyApi = devicePolicyApi;
  }

  public static void injectDevicePolicyCoreModuleApi(AtlassianIdentityInitializer instance,
      Lazy<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApi) {
    instance.devicePolicyCoreModuleApi = devicePolicyCoreModuleApi;
  }

  public static void injectDeviceComplianceModuleApi(AtlassianIdentityInitializer instance,
      Lazy<DeviceComplianceModuleApi> deviceComplianceModuleApi) {
    instance.deviceComplianceModuleApi = deviceComplianceModuleApi;
  }

  public static void injectAccountProvider(AtlassianIdentityInitializer instance,
      AccountProvider accountProvider) {
    instance.accountProvider = accountProvider;
  }

  /**
   * ExperimentsClient here is the com.brinolix.opsgenie.experiments type, not the mobilekit
   * client.
   */
  public static void injectExperimentsClient(AtlassianIdentityInitializer instance,
      ExperimentsClient experimentsClient) {
    instance.experimentsClient = experimentsClient;
  }
}
