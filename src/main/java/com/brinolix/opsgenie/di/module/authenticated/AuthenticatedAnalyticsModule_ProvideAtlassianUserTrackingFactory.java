/*
 * Produces AtlassianUserTracking for Dagger. It resolves an anonymous tracker, a user identifier,
 * a tenant identifier and a data-use policy identifier from their providers, then passes them to
 * AuthenticatedAnalyticsModule.provideAtlassianUserTracking. The providers are stored at
 * construction and read only inside get(). As a result, each get() call resolves all four
 * dependencies again and asks the module for a new result, and any caching is left to whatever
 * wraps this factory. A null result from the module throws instead of entering the graph.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier;
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier;
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedAnalyticsModule_ProvideAtlassianUserTrackingFactory implements Factory<AtlassianUserTracking> {
  /**
   * Holds the module instance that does the actual construction. It is fixed for the factory's
   * lifetime and is passed explicitly because the provide method is an instance method.
   */
  private final AuthenticatedAnalyticsModule module;

  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  private final Provider<UserIdentifier> userIdentifierProvider;

  private final Provider<GASv3TenantIdentifier> gaSv3TenantIdentifierProvider;

  private final Provider<DataUsePolicyIdentifier> dataUsePolicyIdentifierProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public AuthenticatedAnalyticsModule_ProvideAtlassianUserTrackingFactory(
      AuthenticatedAnalyticsModule module,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<UserIdentifier> userIdentifierProvider,
      Provider<GASv3TenantIdentifier> gaSv3TenantIdentifierProvider,
      Provider<DataUsePolicyIdentifier> dataUsePolicyIdentifierProvider) {
    this.module = module;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.userIdentifierProvider = userIdentifierProvider;
    this.gaSv3TenantIdentifierProvider = gaSv3TenantIdentifierProvider;
    this.dataUsePolicyIdentifierProvider = dataUsePolicyIdentifierProvider;
  }

  @Override
  public AtlassianUserTracking get() {
    // Dependencies are resolved left to right before the module is called. If any provider throws,
    // the exception propagates and the module method never runs.
    return provideAtlassianUserTracking(module, atlassianAnonymousTrackingProvider.get(), userIdentifierProvider.get(), gaSv3TenantIdentifierProvider.get(), dataUsePolicyIdentifierProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, used when the graph wires this binding.
   */
  public static AuthenticatedAnalyticsModule_ProvideAtlassianUserTrackingFactory create(
      AuthenticatedAnalyticsModule module,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<UserIdentifier> userIdentifierProvider,
      Provider<GASv3TenantIdentifier> gaSv3TenantIdentifierProvider,
      Provider<DataUsePolicyIdentifier> dataUsePolicyIdentifierProvider) {
    return new AuthenticatedAnalyticsModule_ProvideAtlassianUserTrackingFactory(module, atlassianAnonymousTrackingProvider, userIdentifierProvider, gaSv3TenantIdentifierProvider, dataUsePolicyIdentifierProvider);
  }

  /**
   * Static entry point for callers that already hold resolved values. If the module returns null,
   * checkNotNullFromProvides throws a NullPointerException.
   */
  public static AtlassianUserTracking provideAtlassianUserTracking(
      AuthenticatedAnalyticsModule instance, AtlassianAnonymousTracking atlassianAnonymousTracking,
      UserIdentifier userIdentifier, GASv3TenantIdentifier tenantIdentifier,
      DataUsePolicyIdentifier dataUsePolicyIdentifier) {
    return Preconditions.checkNotNullFromProvides(instance.provideAtlassianUserTracking(atlassianAnonymousTracking, userIdentifier, tenantIdentifier, dataUsePolicyIdentifier));
  }
}
