/*
 * Fills the two injected fields of an AnnouncementDetailFragment, an error logger and an analytics
 * tracker, from providers captured at construction. injectMembers drives the whole path by reading
 * each provider once and handing the value to its static setter. The setters can also be called on
 * their own to set a single field.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements.detail;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.ui.screens.main.announcements.analytics.AnnouncementsAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementDetailFragment_MembersInjector implements
    MembersInjector<AnnouncementDetailFragment> {
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<AnnouncementsAnalyticsTracker> announcementsAnalyticsTrackerProvider;

  public AnnouncementDetailFragment_MembersInjector(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AnnouncementsAnalyticsTracker> announcementsAnalyticsTrackerProvider) {
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.announcementsAnalyticsTrackerProvider = announcementsAnalyticsTrackerProvider;
  }

  public static MembersInjector<AnnouncementDetailFragment> create(
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AnnouncementsAnalyticsTracker> announcementsAnalyticsTrackerProvider) {
    return new AnnouncementDetailFragment_MembersInjector(errorEventLoggerProvider, announcementsAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(AnnouncementDetailFragment instance) {
    // The logger is set before the tracker. Neither setter reads the other field, so the order has
    // no effect on the outcome, but a provider that throws leaves the later field unset.
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    injectAnnouncementsAnalyticsTracker(instance, announcementsAnalyticsTrackerProvider.get());
  }

  public static void injectErrorEventLogger(AnnouncementDetailFragment instance,
      ErrorEventLogger errorEventLogger) {
    // Writes the field directly, so the field must be visible from this package. No null check is
    // made, so a null argument is stored as is.
    instance.errorEventLogger = errorEventLogger;
  }

  public static void injectAnnouncementsAnalyticsTracker(AnnouncementDetailFragment instance,
      AnnouncementsAnalyticsTracker announcementsAnalyticsTracker) {
    // This is the same direct field write as the logger setter, also with no null check.
    instance.announcementsAnalyticsTracker = announcementsAnalyticsTracker;
  }
}
