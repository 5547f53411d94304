/*
 * Builds InitializeMobileSessionTimeout from a ScheduleSessionTimeoutNotifications collaborator
 * and a SessionTimeoutFeature. get resolves both providers, the scheduler first, then passes them
 * to newInstance, which calls the constructor. create only stores the providers and resolves
 * nothing until get runs.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializeMobileSessionTimeout_Factory implements Factory<InitializeMobileSessionTimeout> {
  private final Provider<ScheduleSessionTimeoutNotifications> scheduleSessionTimeoutNotificationsProvider;

  private final Provider<SessionTimeoutFeature> sessionTimeoutFeatureProvider;

  public InitializeMobileSessionTimeout_Factory(
      Provider<ScheduleSessionTimeoutNotifications> scheduleSessionTimeoutNotificationsProvider,
      Provider<SessionTimeoutFeature> sessionTimeoutFeatureProvider) {
    this.scheduleSessionTimeoutNotificationsProvider = scheduleSessionTimeoutNotificationsProvider;
    this.sessionTimeoutFeatureProvider = sessionTimeoutFeatureProvider;
  }

  @Override
  public InitializeMobileSessionTimeout get() {
    // Both providers are resolved on every call, so each InitializeMobileSessionTimeout gets the
    // values as they stand at that call. The factory itself holds no instance.
    return newInstance(scheduleSessionTimeoutNotificationsProvider.get(), sessionTimeoutFeatureProvider.get());
  }

  public static InitializeMobileSessionTimeout_Factory create(
      Provider<ScheduleSessionTimeoutNotifications> scheduleSessionTimeoutNotificationsProvider,
      Provider<SessionTimeoutFeature> sessionTimeoutFeatureProvider) {
    return new InitializeMobileSessionTimeout_Factory(scheduleSessionTimeoutNotificationsProvider, sessionTimeoutFeatureProvider);
  }

  /**
   * Direct constructor path taking both collaborators already resolved.
   */
  public static InitializeMobileSessionTimeout newInstance(
      ScheduleSessionTimeoutNotifications scheduleSessionTimeoutNotifications,
      SessionTimeoutFeature sessionTimeoutFeature) {
    return new InitializeMobileSessionTimeout(scheduleSessionTimeoutNotifications, sessionTimeoutFeature);
  }
}
