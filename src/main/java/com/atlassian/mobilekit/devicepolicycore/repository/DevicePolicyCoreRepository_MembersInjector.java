/*
 * Fills the appRestrictionsDataSource and dispatcherProvider fields of a
 * DevicePolicyCoreRepository that has already been constructed. injectMembers asks each Provider
 * for a value and hands it to the matching static inject method, the data source first and then
 * the dispatcher. The static methods can also be called on their own to set one field without a
 * Provider. Both assign the fields directly, so those fields must be visible from this package.
 */
package com.atlassian.mobilekit.devicepolicycore.repository;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePolicyCoreRepository_MembersInjector implements MembersInjector<DevicePolicyCoreRepository> {
  private final Provider<AppRestrictionsDataSource> appRestrictionsDataSourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DevicePolicyCoreRepository_MembersInjector(
      Provider<AppRestrictionsDataSource> appRestrictionsDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.appRestrictionsDataSourceProvider = appRestrictionsDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<DevicePolicyCoreRepository> create(
      Provider<AppRestrictionsDataSource> appRestrictionsDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DevicePolicyCoreRepository_MembersInjector(appRestrictionsDataSourceProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(DevicePolicyCoreRepository instance) {
    // Each call asks the providers again, so whether the repository gets a shared or a new
    // instance depends on the providers' scope.
    injectAppRestrictionsDataSource(instance, appRestrictionsDataSourceProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAppRestrictionsDataSource(DevicePolicyCoreRepository instance,
      AppRestrictionsDataSource appRestrictionsDataSource) {
    instance.appRestrictionsDataSource = appRestrictionsDataSource;
  }

  public static void injectDispatcherProvider(DevicePolicyCoreRepository instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
