/*
 * Turns a DeviceComplianceVerificationRepo provider into a Dagger factory for
 * DeviceComplianceVerificationViewModel; each get() reads one repo and passes it to the view
 * model's constructor through newInstance.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceComplianceVerificationViewModel_Factory implements Factory<DeviceComplianceVerificationViewModel> {
  private final Provider<DeviceComplianceVerificationRepo> repoProvider;

  public DeviceComplianceVerificationViewModel_Factory(
      Provider<DeviceComplianceVerificationRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeviceComplianceVerificationViewModel get() {
    // A fresh view model comes back on each call, even if the provider returns the same repo every
    // time.
    return newInstance(repoProvider.get());
  }

  public static DeviceComplianceVerificationViewModel_Factory create(
      Provider<DeviceComplianceVerificationRepo> repoProvider) {
    return new DeviceComplianceVerificationViewModel_Factory(repoProvider);
  }

  public static DeviceComplianceVerificationViewModel newInstance(
      DeviceComplianceVerificationRepo repo) {
    return new DeviceComplianceVerificationViewModel(repo);
  }
}
