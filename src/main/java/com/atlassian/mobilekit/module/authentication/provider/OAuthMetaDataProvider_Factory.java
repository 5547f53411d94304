/*
 * Builds OAuthMetaDataProvider from an Android Context, tracking identifiers and build
 * information. The providers are held unresolved until get, which reads each one once per call, in
 * that order, and forwards the values to newInstance. OAuthUseCase_Factory takes a provider of
 * this same OAuthMetaDataProvider type.
 */
package com.atlassian.mobilekit.module.authentication.provider;

import android.content.Context;

import com.atlassian.mobilekit.idcore.BuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OAuthMetaDataProvider_Factory implements Factory<OAuthMetaDataProvider> {
  private final Provider<Context> contextProvider;

  // Declared against the AtlassianTrackingIdentifiers type, so any binding of that type is
  // accepted, not only one particular class.
  private final Provider<AtlassianTrackingIdentifiers> atlassianTrackingIdentifiersProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public OAuthMetaDataProvider_Factory(Provider<Context> contextProvider,
      Provider<AtlassianTrackingIdentifiers> atlassianTrackingIdentifiersProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.contextProvider = contextProvider;
    this.atlassianTrackingIdentifiersProvider = atlassianTrackingIdentifiersProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  // Each call builds a new OAuthMetaDataProvider. Which Context it receives depends on what
  // contextProvider returns at that moment.
  @Override
  public OAuthMetaDataProvider get() {
    return newInstance(contextProvider.get(), atlassianTrackingIdentifiersProvider.get(), buildInfoProvider.get());
  }

  public static OAuthMetaDataProvider_Factory create(Provider<Context> contextProvider,
      Provider<AtlassianTrackingIdentifiers> atlassianTrackingIdentifiersProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new OAuthMetaDataProvider_Factory(contextProvider, atlassianTrackingIdentifiersProvider, buildInfoProvider);
  }

  public static OAuthMetaDataProvider newInstance(Context context,
      AtlassianTrackingIdentifiers atlassianTrackingIdentifiers, BuildInfo buildInfo) {
    return new OAuthMetaDataProvider(context, atlassianTrackingIdentifiers, buildInfo);
  }
}
