/*
 * Gives Dagger an OpsgenieAnonymousTracker that the module builds from an
 * AtlassianAnonymousTracking instance. get resolves that one Provider per call and forwards to the
 * static provideOpsgenieAnonymousTracker. That method can also be called directly with a ready
 * tracking instance.
 */
package com.brinolix.opsgenie.base.di.module;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAppModule_ProvideOpsgenieAnonymousTrackerFactory implements Factory<OpsgenieAnonymousTracker> {
  private final BaseAppModule module;

  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  public BaseAppModule_ProvideOpsgenieAnonymousTrackerFactory(BaseAppModule module,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    this.module = module;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
  }

  @Override
  public OpsgenieAnonymousTracker get() {
    return provideOpsgenieAnonymousTracker(module, atlassianAnonymousTrackingProvider.get());
  }

  public static BaseAppModule_ProvideOpsgenieAnonymousTrackerFactory create(BaseAppModule module,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    return new BaseAppModule_ProvideOpsgenieAnonymousTrackerFactory(module, atlassianAnonymousTrackingProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException here rather than being injected.
   */
  public static OpsgenieAnonymousTracker provideOpsgenieAnonymousTracker(BaseAppModule instance,
      AtlassianAnonymousTracking atlassianAnonymousTracking) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpsgenieAnonymousTracker(atlassianAnonymousTracking));
  }
}
