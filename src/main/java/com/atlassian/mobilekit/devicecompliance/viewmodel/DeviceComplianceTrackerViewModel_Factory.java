/*
 * Supplies DeviceComplianceTrackerViewModel instances to Dagger: get() takes a repo from the
 * provider and constructs a new view model around it, while create and newInstance serve callers
 * that hold a provider or a ready repo.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceComplianceTrackerViewModel_Factory implements Factory<DeviceComplianceTrackerViewModel> {
  private final Provider<DeviceComplianceTrackerRepo> repoProvider;

  public DeviceComplianceTrackerViewModel_Factory(Provider<DeviceComplianceTrackerRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeviceComplianceTrackerViewModel get() {
    // Nothing is cached here, so each get() yields a separate view model.
    return newInstance(repoProvider.get());
  }

  public static DeviceComplianceTrackerViewModel_Factory create(
      Provider<DeviceComplianceTrackerRepo> repoProvider) {
    return new DeviceComplianceTrackerViewModel_Factory(repoProvider);
  }

  public static DeviceComplianceTrackerViewModel newInstance(DeviceComplianceTrackerRepo repo) {
    return new DeviceComplianceTrackerViewModel(repo);
  }
}
