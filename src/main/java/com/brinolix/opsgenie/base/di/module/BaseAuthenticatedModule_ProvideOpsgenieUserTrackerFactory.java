/*
 * Produces an OpsgenieUserTracker for Dagger from an AtlassianUserTracking and an
 * ErrorEventLogger, neither of which is resolved until it is needed. The constructor and create
 * store the module and the two Providers. get resolves both on each call and passes them to the
 * static provideOpsgenieUserTracker, which invokes the module and rejects a null return.
 */
package com.brinolix.opsgenie.base.di.module;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideOpsgenieUserTrackerFactory implements Factory<OpsgenieUserTracker> {
  private final BaseAuthenticatedModule module;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  /**
   * Resolved together with the user tracking Provider and passed to the module as its second
   * argument.
   */
  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public BaseAuthenticatedModule_ProvideOpsgenieUserTrackerFactory(BaseAuthenticatedModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.module = module;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public OpsgenieUserTracker get() {
    return provideOpsgenieUserTracker(module, atlassianUserTrackingProvider.get(), errorEventLoggerProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideOpsgenieUserTrackerFactory create(
      BaseAuthenticatedModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new BaseAuthenticatedModule_ProvideOpsgenieUserTrackerFactory(module, atlassianUserTrackingProvider, errorEventLoggerProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null.
   */
  public static OpsgenieUserTracker provideOpsgenieUserTracker(BaseAuthenticatedModule instance,
      AtlassianUserTracking atlassianUserTracking, ErrorEventLogger errorEventLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpsgenieUserTracker(atlassianUserTracking, errorEventLogger));
  }
}
