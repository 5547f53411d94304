/*
 * Injects a DeviceComplianceVerificationActivity in two ordered steps. First a product info value
 * is fetched and written straight into the activity's field, then the verification view model
 * provider is passed to the activity's inject$app_prodRelease. The providers are fixed at
 * construction and reused for every activity this injector handles, and the static methods make
 * the same two assignments possible without an injector instance.
 */
package com.atlassian.mobilekit.devicecompliance.ui;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceVerificationActivity_MembersInjector
    implements MembersInjector<DeviceComplianceVerificationActivity> {
  private final Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider;

  private final Provider<DeviceComplianceVerificationViewModel> verificationViewModelProvider;

  public DeviceComplianceVerificationActivity_MembersInjector(
      Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider,
      Provider<DeviceComplianceVerificationViewModel> verificationViewModelProvider) {
    this.deviceComplianceProductInfoProvider = deviceComplianceProductInfoProvider;
    this.verificationViewModelProvider = verificationViewModelProvider;
  }

  public static MembersInjector<DeviceComplianceVerificationActivity> create(
      Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider,
      Provider<DeviceComplianceVerificationViewModel> verificationViewModelProvider) {
    return new DeviceComplianceVerificationActivity_MembersInjector(deviceComplianceProductInfoProvider, verificationViewModelProvider);
  }

  @Override
  public void injectMembers(DeviceComplianceVerificationActivity instance) {
    // A null from the provider is stored as is, since the setter adds no check of its own.
    injectDeviceComplianceProductInfo(instance, deviceComplianceProductInfoProvider.get());
    injectInject$devicecompliance_release(instance, verificationViewModelProvider);
  }

  public static void injectDeviceComplianceProductInfo(
      DeviceComplianceVerificationActivity instance,
      DeviceComplianceProductInfo deviceComplianceProductInfo) {
    instance.deviceComplianceProductInfo = deviceComplianceProductInfo;
  }

  public static void injectInject$devicecompliance_release(
      DeviceComplianceVerificationActivity instance,
      Provider<DeviceComplianceVerificationViewModel> verificationViewModelProvider) {
    // Passing the Provider rather than its value leaves creation of the view model to the
    // activity, which may call get() later or more than once.
    instance.inject$app_prodRelease(verificationViewModelProvider);
  }
}
