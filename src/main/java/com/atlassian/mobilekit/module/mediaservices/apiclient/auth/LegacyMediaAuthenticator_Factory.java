/*
 * Builds LegacyMediaAuthenticator objects for dependency injection from a single
 * MediaServicesConfiguration Provider. create() only stores the Provider. get() resolves it on
 * each call and passes the result to newInstance, so every get() constructs a fresh authenticator.
 * Code that already has a configuration can call newInstance directly.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth;

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyMediaAuthenticator_Factory implements Factory<LegacyMediaAuthenticator> {
  private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

  public LegacyMediaAuthenticator_Factory(
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider) {
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
  }

  @Override
  public LegacyMediaAuthenticator get() {
    // The configuration is fetched on each call rather than when the factory is created.
    return newInstance(mediaServicesConfigurationProvider.get());
  }

  public static LegacyMediaAuthenticator_Factory create(
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider) {
    return new LegacyMediaAuthenticator_Factory(mediaServicesConfigurationProvider);
  }

  public static LegacyMediaAuthenticator newInstance(MediaServicesConfiguration mediaServicesConfiguration) {
    return new LegacyMediaAuthenticator(mediaServicesConfiguration);
  }
}
