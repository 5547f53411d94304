/*
 * Sets the read-only activity's analytics tracker field: injectMembers takes one tracker from the
 * provider held since create and writes it through injectReadOnlyAnalyticsTracker.
 */
package com.brinolix.opsgenie.ui.screens.readonly;

import com.brinolix.opsgenie.ui.screens.readonly.analytics.ReadOnlyAnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadOnlyActivity_MembersInjector implements MembersInjector<ReadOnlyActivity> {
  private final Provider<ReadOnlyAnalyticsTracker> readOnlyAnalyticsTrackerProvider;

  public ReadOnlyActivity_MembersInjector(
      Provider<ReadOnlyAnalyticsTracker> readOnlyAnalyticsTrackerProvider) {
    this.readOnlyAnalyticsTrackerProvider = readOnlyAnalyticsTrackerProvider;
  }

  public static MembersInjector<ReadOnlyActivity> create(
      Provider<ReadOnlyAnalyticsTracker> readOnlyAnalyticsTrackerProvider) {
    return new ReadOnlyActivity_MembersInjector(readOnlyAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ReadOnlyActivity instance) {
    // Fetches from the provider at injection time, not when the injector is made, so a provider
    // that fails only fails here and leaves the field unset.
    injectReadOnlyAnalyticsTracker(instance, readOnlyAnalyticsTrackerProvider.get());
  }

  public static void injectReadOnlyAnalyticsTracker(ReadOnlyActivity instance,
      ReadOnlyAnalyticsTracker readOnlyAnalyticsTracker) {
    instance.readOnlyAnalyticsTracker = readOnlyAnalyticsTracker;
  }
}
