/*
 * Fills the members of a DeviceComplianceTrackerActivity under Dagger's MembersInjector contract.
 * Both providers are captured at construction. Each injectMembers call reads a product info value
 * from its provider and assigns it through a static setter, then forwards the view model provider
 * whole to the activity. The static setters also let a component inject the same members without
 * building this object.
 */
package com.atlassian.mobilekit.devicecompliance.ui;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceTrackerActivity_MembersInjector
    implements MembersInjector<DeviceComplianceTrackerActivity> {
  private final Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider;

  private final Provider<DeviceComplianceTrackerViewModel> trackerViewModelProvider;

  public DeviceComplianceTrackerActivity_MembersInjector(
      Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider,
      Provider<DeviceComplianceTrackerViewModel> trackerViewModelProvider) {
    this.deviceComplianceProductInfoProvider = deviceComplianceProductInfoProvider;
    this.trackerViewModelProvider = trackerViewModelProvider;
  }

  public static MembersInjector<DeviceComplianceTrackerActivity> create(
      Provider<DeviceComplianceProductInfo> deviceComplianceProductInfoProvider,
      Provider<DeviceComplianceTrackerViewModel> trackerViewModelProvider) {
    return new DeviceComplianceTrackerActivity_MembersInjector(deviceComplianceProductInfoProvider, trackerViewModelProvider);
  }

  @Override
  public void injectMembers(DeviceComplianceTrackerActivity instance) {
    // get() is called on every injection, so the activity's field holds whatever the provider
    // yields at that moment.
    injectDeviceComplianceProductInfo(instance, deviceComplianceProductInfoProvider.get());
    // The Provider itself is handed over, not a view model, so when and how often get() runs is up
    // to the activity's inject$app_prodRelease.
    injectInject$devicecompliance_release(instance, trackerViewModelProvider);
  }

  public static void injectDeviceComplianceProductInfo(DeviceComplianceTrackerActivity instance,
      DeviceComplianceProductInfo deviceComplianceProductInfo) {
    instance.deviceComplianceProductInfo = deviceComplianceProductInfo;
  }

  public static void injectInject$devicecompliance_release(
      DeviceComplianceTrackerActivity instance,
      Provider<DeviceComplianceTrackerViewModel> trackerViewModelProvider) {
    instance.inject$app_prodRelease(trackerViewModelProvider);
  }
}
