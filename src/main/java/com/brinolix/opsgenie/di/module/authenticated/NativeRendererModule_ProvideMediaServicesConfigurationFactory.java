/*
 * Produces a MediaServicesConfiguration from a Context and an AtlassianAnonymousTracking, each
 * taken from its own provider, via the module's provideMediaServicesConfiguration. The result is
 * null-checked before it is returned. Nothing is cached between calls.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import android.content.Context;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeRendererModule_ProvideMediaServicesConfigurationFactory implements Factory<MediaServicesConfiguration> {
  private final NativeRendererModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AtlassianAnonymousTracking> anonymousTrackingProvider;

  public NativeRendererModule_ProvideMediaServicesConfigurationFactory(NativeRendererModule module,
      Provider<Context> contextProvider, Provider<AtlassianAnonymousTracking> anonymousTrackingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.anonymousTrackingProvider = anonymousTrackingProvider;
  }

  @Override
  public MediaServicesConfiguration get() {
    // The context is fetched before the tracking object because Java evaluates arguments left to
    // right. Both are fetched again on every get().
    return provideMediaServicesConfiguration(module, contextProvider.get(), anonymousTrackingProvider.get());
  }

  public static NativeRendererModule_ProvideMediaServicesConfigurationFactory create(
      NativeRendererModule module, Provider<Context> contextProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider) {
    return new NativeRendererModule_ProvideMediaServicesConfigurationFactory(module, contextProvider, anonymousTrackingProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws, so callers never receive a null
   * configuration from this path.
   */
  public static MediaServicesConfiguration provideMediaServicesConfiguration(
      NativeRendererModule instance, Context context, AtlassianAnonymousTracking anonymousTracking) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaServicesConfiguration(context, anonymousTracking));
  }
}
