package com.brinolix.opsgenie.di.module.authenticated;

import android.content.Context;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MediaServicesConfiguration from NativeRendererModule, passing a Context and the
 * user-tracking instance. Each get() asks both providers and the module again.
 */
public final class NativeRendererModule_ProvideMediaServicesConfigurationFactory implements Factory<MediaServicesConfiguration> {
  private final NativeRendererModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AtlassianUserTracking> userTrackingProvider;

  public NativeRendererModule_ProvideMediaServicesConfigurationFactory(NativeRendererModule module,
      Provider<Context> contextProvider, Provider<AtlassianUserTracking> userTrackingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userTrackingProvider = userTrackingProvider;
  }

  @Override
  public MediaServicesConfiguration get() {
    // Context is resolved before user tracking. If either provider throws, the module method is
    // not called.
    return provideMediaServicesConfiguration(module, contextProvider.get(), userTrackingProvider.get());
  }

  public static NativeRendererModule_ProvideMediaServicesConfigurationFactory create(
      NativeRendererModule module, Provider<Context> contextProvider,
      Provider<AtlassianUserTracking> userTrackingProvider) {
    return new NativeRendererModule_ProvideMediaServicesConfigurationFactory(module, contextProvider, userTrackingProvider);
  }

  public static MediaServicesConfiguration provideMediaServicesConfiguration(
      NativeRendererModule instance, Context context, AtlassianUserTracking atlassianUserTracking) {
    // Throws NullPointerException if the module returns null, so injected configurations are never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaServicesConfiguration(context, atlassianUserTracking));
  }
}
