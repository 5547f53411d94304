/*
 * Dagger factory that builds a MediaInterceptor from an anonymous-tracking object and a
 * MediaAuthenticator. It stores the two providers and asks them for instances on every get, so
 * each get builds a new interceptor from whatever the providers return at that moment. The static
 * newInstance builds one directly from instances already at hand.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaInterceptor_Factory implements Factory<MediaInterceptor> {
  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  private final Provider<MediaAuthenticator> mediaAuthenticatorProvider;

  public MediaInterceptor_Factory(Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<MediaAuthenticator> mediaAuthenticatorProvider) {
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.mediaAuthenticatorProvider = mediaAuthenticatorProvider;
  }

  @Override
  public MediaInterceptor get() {
    // The arguments follow the constructor's order: tracking first, authenticator second.
    return newInstance(atlassianAnonymousTrackingProvider.get(), mediaAuthenticatorProvider.get());
  }

  public static MediaInterceptor_Factory create(
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<MediaAuthenticator> mediaAuthenticatorProvider) {
    return new MediaInterceptor_Factory(atlassianAnonymousTrackingProvider, mediaAuthenticatorProvider);
  }

  public static MediaInterceptor newInstance(AtlassianAnonymousTracking atlassianAnonymousTracking,
      MediaAuthenticator mediaAuthenticator) {
    return new MediaInterceptor(atlassianAnonymousTracking, mediaAuthenticator);
  }
}
