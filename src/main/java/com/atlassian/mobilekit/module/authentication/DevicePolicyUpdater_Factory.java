/*
 * Creates DevicePolicyUpdater for Dagger from a single DevicePolicyCoreModuleApi provider. get
 * resolves the provider on each call, and newInstance passes the result straight to the
 * constructor.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevicePolicyUpdater_Factory implements Factory<DevicePolicyUpdater> {
  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  public DevicePolicyUpdater_Factory(
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider) {
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
  }

  @Override
  public DevicePolicyUpdater get() {
    // Returns a fresh updater every time, because the factory holds only the provider and no
    // updater of its own.
    return newInstance(devicePolicyCoreModuleApiProvider.get());
  }

  public static DevicePolicyUpdater_Factory create(
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider) {
    return new DevicePolicyUpdater_Factory(devicePolicyCoreModuleApiProvider);
  }

  public static DevicePolicyUpdater newInstance(
      DevicePolicyCoreModuleApi devicePolicyCoreModuleApi) {
    return new DevicePolicyUpdater(devicePolicyCoreModuleApi);
  }
}
