/*
 * Fills the fields of an existing DevicePolicyCoreModule with its analytics, repositories,
 * scheduler, data API and notification handler. An instance holds one Provider per field. In
 * injectMembers it pulls each value and passes it to the matching static inject method, which
 * assigns the field directly. The static methods also work on their own with values in hand, and
 * DaggerDevicePolicyCoreComponent uses them that way to fill the module without building this
 * class. Nothing is cached here, so each injectMembers call asks every provider again.
 */
package com.atlassian.mobilekit.devicepolicycore;

import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerApi;
import com.atlassian.mobilekit.devicepolicycore.repository.AppRestrictionsRepository;
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository;
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicePolicyCoreModule_MembersInjector implements MembersInjector<DevicePolicyCoreModule> {
  // Each Provider field backs exactly one module field. Whether get() returns a shared or a fresh
  // object depends on how the caller built the provider, not on this class.
  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<AppRestrictionsRepository> appRestrictionsRepositoryProvider;

  private final Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider;

  private final Provider<DevicePolicyScheduler> devicePolicySchedulerProvider;

  private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;

  private final Provider<RemoteNotificationsHandlerApi> remoteNotificationsHandlerProvider;

  // Stores the providers without calling them, so no dependency is created until injectMembers
  // runs.
  public DevicePolicyCoreModule_MembersInjector(
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<AppRestrictionsRepository> appRestrictionsRepositoryProvider,
      Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider,
      Provider<DevicePolicyScheduler> devicePolicySchedulerProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider,
      Provider<RemoteNotificationsHandlerApi> remoteNotificationsHandlerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appRestrictionsRepositoryProvider = appRestrictionsRepositoryProvider;
    this.atlassianPolicyRepositoryProvider = atlassianPolicyRepositoryProvider;
    this.devicePolicySchedulerProvider = devicePolicySchedulerProvider;
    this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
    this.remoteNotificationsHandlerProvider = remoteNotificationsHandlerProvider;
  }

  // Same as the constructor, but typed as the MembersInjector interface so callers need not name
  // this class.
  public static MembersInjector<DevicePolicyCoreModule> create(
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<AppRestrictionsRepository> appRestrictionsRepositoryProvider,
      Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider,
      Provider<DevicePolicyScheduler> devicePolicySchedulerProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider,
      Provider<RemoteNotificationsHandlerApi> remoteNotificationsHandlerProvider) {
    return new DevicePolicyCoreModule_MembersInjector(analyticsProvider, appRestrictionsRepositoryProvider, atlassianPolicyRepositoryProvider, devicePolicySchedulerProvider, devicePolicyDataApiProvider, remoteNotificationsHandlerProvider);
  }

  @Override
  public void injectMembers(DevicePolicyCoreModule instance) {
    // The get() calls run in this order, one per field. If a provider throws, the fields assigned
    // before it stay set and the rest keep whatever values they had.
    injectAnalytics(instance, analyticsProvider.get());
    injectAppRestrictionsRepository(instance, appRestrictionsRepositoryProvider.get());
    injectAtlassianPolicyRepository(instance, atlassianPolicyRepositoryProvider.get());
    injectDevicePolicyScheduler(instance, devicePolicySchedulerProvider.get());
    injectDevicePolicyDataApi(instance, devicePolicyDataApiProvider.get());
    injectRemoteNotificationsHandler(instance, remoteNotificationsHandlerProvider.get());
  }

  // Writes the field directly, so the module's field must stay visible to this package or this
  // line stops compiling. The component also calls this without a MembersInjector instance.
  public static void injectAnalytics(DevicePolicyCoreModule instance,
      DevicePolicyCoreAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppRestrictionsRepository(DevicePolicyCoreModule instance,
      AppRestrictionsRepository appRestrictionsRepository) {
    instance.appRestrictionsRepository = appRestrictionsRepository;
  }

  public static void injectAtlassianPolicyRepository(DevicePolicyCoreModule instance,
      AtlassianPolicyRepository atlassianPolicyRepository) {
    instance.atlassianPolicyRepository = atlassianPolicyRepository;
  }

  public static void injectDevicePolicyScheduler(DevicePolicyCoreModule instance,
      DevicePolicyScheduler devicePolicyScheduler) {
    instance.devicePolicyScheduler = devicePolicyScheduler;
  }

  public static void injectDevicePolicyDataApi(DevicePolicyCoreModule instance,
      DevicePolicyDataApi devicePolicyDataApi) {
    instance.devicePolicyDataApi = devicePolicyDataApi;
  }

  public static void injectRemoteNotificationsHandler(DevicePolicyCoreModule instance,
      RemoteNotificationsHandlerApi remoteNotificationsHandler) {
    instance.remoteNotificationsHandler = remoteNotificationsHandler;
  }
}
