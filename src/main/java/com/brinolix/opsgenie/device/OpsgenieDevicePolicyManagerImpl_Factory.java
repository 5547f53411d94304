/*
 * Builds OpsgenieDevicePolicyManagerImpl for dependency injection from a DevicePolicyApi and an
 * androidx Lifecycle, each resolved from its stored provider only when get() runs.
 */
package com.brinolix.opsgenie.device;

import androidx.lifecycle.Lifecycle;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpsgenieDevicePolicyManagerImpl_Factory implements Factory<OpsgenieDevicePolicyManagerImpl> {
  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public OpsgenieDevicePolicyManagerImpl_Factory(Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public OpsgenieDevicePolicyManagerImpl get() {
    // The Lifecycle is whatever the graph binds for that type, and every call builds a new manager
    // with freshly resolved values.
    return newInstance(devicePolicyApiProvider.get(), lifecycleProvider.get());
  }

  public static OpsgenieDevicePolicyManagerImpl_Factory create(
      Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<Lifecycle> lifecycleProvider) {
    return new OpsgenieDevicePolicyManagerImpl_Factory(devicePolicyApiProvider, lifecycleProvider);
  }

  public static OpsgenieDevicePolicyManagerImpl newInstance(DevicePolicyApi devicePolicyApi,
      Lifecycle lifecycle) {
    return new OpsgenieDevicePolicyManagerImpl(devicePolicyApi, lifecycle);
  }
}
