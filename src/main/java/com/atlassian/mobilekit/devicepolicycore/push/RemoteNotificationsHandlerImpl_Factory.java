/*
 * Creates RemoteNotificationsHandlerImpl instances by resolving five dependencies from their
 * providers and passing them to the implementation's constructor. The store input is typed as
 * SilentPushNotificationStoreApi, the type that
 * DevicePolicyCoreDaggerModule_ProvideSilentPushNotificationsStoreFactory produces. The product of
 * this factory is the type that
 * DevicePolicyCoreDaggerModule_ProvideRemoteNotificationHandlerFactory takes from its implProvider
 * to expose as RemoteNotificationsHandlerApi. The fields only hold providers, so no dependency is
 * resolved until get() runs.
 */
package com.atlassian.mobilekit.devicepolicycore.push;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteNotificationsHandlerImpl_Factory implements Factory<RemoteNotificationsHandlerImpl> {
  private final Provider<ActivityTrackerApi> activityTrackerProvider;

  private final Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider;

  /**
   * Typed to the interface rather than SilentPushNotificationStoreImpl, so any implementation
   * bound to SilentPushNotificationStoreApi is accepted.
   */
  private final Provider<SilentPushNotificationStoreApi> silentPushNotificationsStoreProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DevicePolicyCoreAnalytics> coreAnalyticsProvider;

  public RemoteNotificationsHandlerImpl_Factory(Provider<ActivityTrackerApi> activityTrackerProvider,
      Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider,
      Provider<SilentPushNotificationStoreApi> silentPushNotificationsStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DevicePolicyCoreAnalytics> coreAnalyticsProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
    this.atlassianPolicyRepositoryProvider = atlassianPolicyRepositoryProvider;
    this.silentPushNotificationsStoreProvider = silentPushNotificationsStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coreAnalyticsProvider = coreAnalyticsProvider;
  }

  @Override
  public RemoteNotificationsHandlerImpl get() {
    // The five providers are queried in argument order on each call, and a fresh handler is built
    // every time because nothing is cached here. An exception from any provider stops the work
    // before the constructor runs.
    return newInstance(activityTrackerProvider.get(), atlassianPolicyRepositoryProvider.get(), silentPushNotificationsStoreProvider.get(), dispatcherProvider.get(), coreAnalyticsProvider.get());
  }

  public static RemoteNotificationsHandlerImpl_Factory create(
      Provider<ActivityTrackerApi> activityTrackerProvider,
      Provider<AtlassianPolicyRepository> atlassianPolicyRepositoryProvider,
      Provider<SilentPushNotificationStoreApi> silentPushNotificationsStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DevicePolicyCoreAnalytics> coreAnalyticsProvider) {
    return new RemoteNotificationsHandlerImpl_Factory(activityTrackerProvider, atlassianPolicyRepositoryProvider, silentPushNotificationsStoreProvider, dispatcherProvider, coreAnalyticsProvider);
  }

  /**
   * newInstance takes values that are already resolved, so the handler can be built without
   * providers. The argument order must match the RemoteNotificationsHandlerImpl constructor:
   * activity tracker, repository, store, dispatcher, analytics.
   */
  public static RemoteNotificationsHandlerImpl newInstance(ActivityTrackerApi activityTracker,
      AtlassianPolicyRepository atlassianPolicyRepository,
      SilentPushNotificationStoreApi silentPushNotificationsStore, DispatcherProvider dispatcher,
      DevicePolicyCoreAnalytics coreAnalytics) {
    return new RemoteNotificationsHandlerImpl(activityTracker, atlassianPolicyRepository, silentPushNotificationsStore, dispatcher, coreAnalytics);
  }
}
