/*
 * Builds ScheduleSessionTimeoutNotificationsImpl objects from eleven dependencies: analytics, a
 * source of session timeout events, a coroutine scope, cancel and schedule operations for the
 * timeout and expired alarms, cancel operations for the two notifications, an alarm repository and
 * a source of notification intervals. The constructor and create store only providers. get
 * resolves every one and passes the values to newInstance, which calls the implementation's
 * constructor. Its output type is what
 * MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory takes as
 * implProvider, and several inputs here are interface types like those the module factories above
 * supply.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotification;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ScheduleSessionTimeoutNotificationsImpl_Factory implements Factory<ScheduleSessionTimeoutNotificationsImpl> {
  private final Provider<SessionTimeoutAnalytics> analyticsProvider;

  private final Provider<GetSessionTimeoutEvents> getSessionTimeoutEventsProvider;

  /**
   * The CoroutineScope comes from outside rather than being created here, so its lifetime is
   * decided by whatever binding provides it.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CancelSessionTimeoutAlarm> cancelSessionTimeoutAlarmProvider;

  private final Provider<CancelSessionExpiredAlarm> cancelSessionExpiredAlarmProvider;

  private final Provider<ScheduleSessionTimeoutAlarm> scheduleSessionTimeoutAlarmProvider;

  /**
   * Unlike its neighbours, this field is named sessionExpiredAlarmProvider while holding a
   * Provider of ScheduleSessionExpiredAlarm; the matching parameter uses the same name throughout.
   */
  private final Provider<ScheduleSessionExpiredAlarm> sessionExpiredAlarmProvider;

  private final Provider<CancelSessionTimeoutNotification> cancelSessionTimeoutNotificationProvider;

  private final Provider<CancelSessionExpiredNotification> cancelSessionExpiredNotificationProvider;

  private final Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider;

  private final Provider<GetSessionTimeoutNotificationIntervals> getIntervalsProvider;

  /**
   * The constructor only records the eleven providers and resolves none of them, so building the
   * factory sets off none of their work.
   */
  public ScheduleSessionTimeoutNotificationsImpl_Factory(
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<GetSessionTimeoutEvents> getSessionTimeoutEventsProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CancelSessionTimeoutAlarm> cancelSessionTimeoutAlarmProvider,
      Provider<CancelSessionExpiredAlarm> cancelSessionExpiredAlarmProvider,
      Provider<ScheduleSessionTimeoutAlarm> scheduleSessionTimeoutAlarmProvider,
      Provider<ScheduleSessionExpiredAlarm> sessionExpiredAlarmProvider,
      Provider<CancelSessionTimeoutNotification> cancelSessionTimeoutNotificationProvider,
      Provider<CancelSessionExpiredNotification> cancelSessionExpiredNotificationProvider,
      Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider,
      Provider<GetSessionTimeoutNotificationIntervals> getIntervalsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.getSessionTimeoutEventsProvider = getSessionTimeoutEventsProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.cancelSessionTimeoutAlarmProvider = cancelSessionTimeoutAlarmProvider;
    this.cancelSessionExpiredAlarmProvider = cancelSessionExpiredAlarmProvider;
    this.scheduleSessionTimeoutAlarmProvider = scheduleSessionTimeoutAlarmProvider;
    this.sessionExpiredAlarmProvider = sessionExpiredAlarmProvider;
    this.cancelSessionTimeoutNotificationProvider = cancelSessionTimeoutNotificationProvider;
    this.cancelSessionExpiredNotificationProvider = cancelSessionExpiredNotificationProvider;
    this.sessionTimeoutAlarmRepositoryProvider = sessionTimeoutAlarmRepositoryProvider;
    this.getIntervalsProvider = getIntervalsProvider;
  }

  @Override
  public ScheduleSessionTimeoutNotificationsImpl get() {
    // All eleven providers are queried on every call, in constructor-parameter order, so each get
    // yields a new instance with freshly resolved dependencies unless a provider is scoped. An
    // exception from any provider stops the call before the later providers run.
    return newInstance(analyticsProvider.get(), getSessionTimeoutEventsProvider.get(), externalScopeProvider.get(), cancelSessionTimeoutAlarmProvider.get(), cancelSessionExpiredAlarmProvider.get(), scheduleSessionTimeoutAlarmProvider.get(), sessionExpiredAlarmProvider.get(), cancelSessionTimeoutNotificationProvider.get(), cancelSessionExpiredNotificationProvider.get(), sessionTimeoutAlarmRepositoryProvider.get(), getIntervalsProvider.get());
  }

  /**
   * create and the constructor take the same eleven parameters in the same order, and get and
   * newInstance keep that order too, so any change to the implementation's constructor must be
   * mirrored in all four places.
   */
  public static ScheduleSessionTimeoutNotificationsImpl_Factory create(
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<GetSessionTimeoutEvents> getSessionTimeoutEventsProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CancelSessionTimeoutAlarm> cancelSessionTimeoutAlarmProvider,
      Provider<CancelSessionExpiredAlarm> cancelSessionExpiredAlarmProvider,
      Provider<ScheduleSessionTimeoutAlarm> scheduleSessionTimeoutAlarmProvider,
      Provider<ScheduleSessionExpiredAlarm> sessionExpiredAlarmProvider,
      Provider<CancelSessionTimeoutNotification> cancelSessionTimeoutNotificationProvider,
      Provider<CancelSessionExpiredNotification> cancelSessionExpiredNotificationProvider,
      Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider,
      Provider<GetSessionTimeoutNotificationIntervals> getIntervalsProvider) {
    return new ScheduleSessionTimeoutNotificationsImpl_Factory(analyticsProvider, getSessionTimeoutEventsProvider, externalScopeProvider, cancelSessionTimeoutAlarmProvider, cancelSessionExpiredAlarmProvider, scheduleSessionTimeoutAlarmProvider, sessionExpiredAlarmProvider, cancelSessionTimeoutNotificationProvider, cancelSessionExpiredNotificationProvider, sessionTimeoutAlarmRepositoryProvider, getIntervalsProvider);
  }

  /**
   * newInstance builds the implementation straight from resolved values, for callers that already
   * hold them and need no providers.
   */
  public static ScheduleSessionTimeoutNotificationsImpl newInstance(
      SessionTimeoutAnalytics analytics, GetSessionTimeoutEvents getSessionTimeoutEvents,
      CoroutineScope externalScope, CancelSessionTimeoutAlarm cancelSessionTimeoutAlarm,
      CancelSessionExpiredAlarm cancelSessionExpiredAlarm,
      ScheduleSessionTimeoutAlarm scheduleSessionTimeoutAlarm,
      ScheduleSessionExpiredAlarm sessionExpiredAlarm,
      CancelSessionTimeoutNotification cancelSessionTimeoutNotification,
      CancelSessionExpiredNotification cancelSessionExpiredNotification,
      SessionTimeoutAlarmRepository sessionTimeoutAlarmRepository,
      GetSessionTimeoutNotificationIntervals getIntervals) {
    return new ScheduleSessionTimeoutNotificationsImpl(analytics, getSessionTimeoutEvents, externalScope, cancelSessionTimeoutAlarm, cancelSessionExpiredAlarm, scheduleSessionTimeoutAlarm, sessionExpiredAlarm, cancelSessionTimeoutNotification, cancelSessionExpiredNotification, sessionTimeoutAlarmRepository, getIntervals);
  }
}
