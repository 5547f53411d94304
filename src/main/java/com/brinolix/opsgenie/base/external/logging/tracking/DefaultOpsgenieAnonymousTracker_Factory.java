/*
 * Dagger factory for DefaultOpsgenieAnonymousTracker, whose single dependency is the anonymous
 * tracking interface. create only stores the provider, and get resolves it before calling
 * newInstance, so each get builds a new tracker. Code that already holds a tracking instance can
 * call newInstance directly without a provider.
 */
package com.brinolix.opsgenie.base.external.logging.tracking;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultOpsgenieAnonymousTracker_Factory implements Factory<DefaultOpsgenieAnonymousTracker> {
  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  public DefaultOpsgenieAnonymousTracker_Factory(
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
  }

  @Override
  public DefaultOpsgenieAnonymousTracker get() {
    // The provider is consulted here rather than at construction, so its own scoping decides
    // whether trackers share one tracking instance.
    return newInstance(atlassianAnonymousTrackingProvider.get());
  }

  public static DefaultOpsgenieAnonymousTracker_Factory create(
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    return new DefaultOpsgenieAnonymousTracker_Factory(atlassianAnonymousTrackingProvider);
  }

  public static DefaultOpsgenieAnonymousTracker newInstance(
      AtlassianAnonymousTracking atlassianAnonymousTracking) {
    return new DefaultOpsgenieAnonymousTracker(atlassianAnonymousTracking);
  }
}
