/*
 * Dagger factory for DefaultOpsgenieUserTracker, which needs both the user tracking interface and
 * an ErrorEventLogger. create stores the two providers, and get resolves them in the order user
 * tracking then error logger. newInstance passes both to the constructor in that same order.
 */
package com.brinolix.opsgenie.base.external.logging.tracking;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOpsgenieUserTracker_Factory implements Factory<DefaultOpsgenieUserTracker> {
  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public DefaultOpsgenieUserTracker_Factory(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public DefaultOpsgenieUserTracker get() {
    // Each call builds a fresh tracker. Whether the two dependencies are shared across trackers
    // depends on the providers handed to create.
    return newInstance(atlassianUserTrackingProvider.get(), errorEventLoggerProvider.get());
  }

  public static DefaultOpsgenieUserTracker_Factory create(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new DefaultOpsgenieUserTracker_Factory(atlassianUserTrackingProvider, errorEventLoggerProvider);
  }

  public static DefaultOpsgenieUserTracker newInstance(AtlassianUserTracking atlassianUserTracking,
      ErrorEventLogger errorEventLogger) {
    return new DefaultOpsgenieUserTracker(atlassianUserTracking, errorEventLogger);
  }
}
