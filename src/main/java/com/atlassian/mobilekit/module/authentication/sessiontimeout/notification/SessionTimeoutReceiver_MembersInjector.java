/*
 * Fills the dependency fields of an existing SessionTimeoutReceiver rather than constructing one.
 * Six providers are captured at construction: analytics, the show and cancel handlers for the
 * expired and timeout notifications, and the feature object. injectMembers resolves each provider
 * once and writes the result straight into the matching receiver field through the static inject
 * methods, which can also be called on their own to set a single field.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutFeature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionTimeoutReceiver_MembersInjector implements MembersInjector<SessionTimeoutReceiver> {
  private final Provider<SessionTimeoutAnalytics> analyticsProvider;

  private final Provider<ShowSessionExpiredNotification> showSessionExpiredNotificationProvider;

  private final Provider<ShowSessionTimeoutNotification> showSessionTimeoutNotificationProvider;

  private final Provider<CancelSessionTimeoutNotification> cancelSessionTimeoutNotificationProvider;

  private final Provider<CancelSessionExpiredNotification> cancelSessionExpiredNotificationProvider;

  private final Provider<SessionTimeoutFeature> featureProvider;

  public SessionTimeoutReceiver_MembersInjector(
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<ShowSessionExpiredNotification> showSessionExpiredNotificationProvider,
      Provider<ShowSessionTimeoutNotification> showSessionTimeoutNotificationProvider,
      Provider<CancelSessionTimeoutNotification> cancelSessionTimeoutNotificationProvider,
      Provider<CancelSessionExpiredNotification> cancelSessionExpiredNotificationProvider,
      Provider<SessionTimeoutFeature> featureProvider) {
    this.analyticsProvider = analyticsProvider;
    this.showSessionExpiredNotificationProvider = showSessionExpiredNotificationProvider;
    this.showSessionTimeoutNotificationProvider = showSessionTimeoutNotificationProvider;
    this.cancelSessionTimeoutNotificationProvider = cancelSessionTimeoutNotificationProvider;
    this.cancelSessionExpiredNotificationProvider = cancelSessionExpiredNotificationProvider;
    this.featureProvider = featureProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the providers are stored, not
   * called, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SessionTimeoutReceiver> create(
      Provider<SessionTimeoutAnalytics> analyticsProvider,
      Provider<ShowSessionExpiredNotification> showSessionExpiredNotificationProvider,
      Provider<ShowSessionTimeoutNotification> showSessionTimeoutNotificationProvider,
      Provider<CancelSessionTimeoutNotification> cancelSessionTimeoutNotificationProvider,
      Provider<CancelSessionExpiredNotification> cancelSessionExpiredNotificationProvider,
      Provider<SessionTimeoutFeature> featureProvider) {
    return new SessionTimeoutReceiver_MembersInjector(analyticsProvider, showSessionExpiredNotificationProvider, showSessionTimeoutNotificationProvider, cancelSessionTimeoutNotificationProvider, cancelSessionExpiredNotificationProvider, featureProvider);
  }

  /**
   * Calling this again on the same receiver replaces every field with freshly obtained values.
   */
  @Override
  public void injectMembers(SessionTimeoutReceiver instance) {
    // Fields are set one by one in a fixed order; if any provider throws, fields assigned earlier
    // keep their new values while later ones stay as they were, leaving the receiver partly
    // injected.
    injectAnalytics(instance, analyticsProvider.get());
    injectShowSessionExpiredNotification(instance, showSessionExpiredNotificationProvider.get());
    injectShowSessionTimeoutNotification(instance, showSessionTimeoutNotificationProvider.get());
    injectCancelSessionTimeoutNotification(instance, cancelSessionTimeoutNotificationProvider.get());
    injectCancelSessionExpiredNotification(instance, cancelSessionExpiredNotificationProvider.get());
    // feature is the last field written, so it is set only once every other dependency has been
    // resolved without failure.
    injectFeature(instance, featureProvider.get());
  }

  /**
   * Each static injector assigns the field directly, which requires the receiver's fields to be
   * visible from this package; making them private would break these assignments.
   */
  public static void injectAnalytics(SessionTimeoutReceiver instance,
      SessionTimeoutAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectShowSessionExpiredNotification(SessionTimeoutReceiver instance,
      ShowSessionExpiredNotification showSessionExpiredNotification) {
    instance.showSessionExpiredNotification = showSessionExpiredNotification;
  }

  public static void injectShowSessionTimeoutNotification(SessionTimeoutReceiver instance,
      ShowSessionTimeoutNotification showSessionTimeoutNotification) {
    instance.showSessionTimeoutNotification = showSessionTimeoutNotification;
  }

  public static void injectCancelSessionTimeoutNotification(SessionTimeoutReceiver instance,
      CancelSessionTimeoutNotification cancelSessionTimeoutNotification) {
    instance.cancelSessionTimeoutNotification = cancelSessionTimeoutNotification;
  }

  public static void injectCancelSessionExpiredNotification(SessionTimeoutReceiver instance,
      CancelSessionExpiredNotification cancelSessionExpiredNotification) {
    instance.cancelSessionExpiredNotification = cancelSessionExpiredNotification;
  }

  /**
   * Writes the SessionTimeoutFeature that the receiver reads through its feature field; no null
   * check is made, so a null argument is stored as is.
   */
  public static void injectFeature(SessionTimeoutReceiver instance, SessionTimeoutFeature feature) {
    instance.feature = feature;
  }
}
