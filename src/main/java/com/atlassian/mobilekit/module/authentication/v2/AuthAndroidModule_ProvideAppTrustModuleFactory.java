/*
 * Builds the AppTrustModuleApi from an Android Context and an AtlassianAnonymousTracking instance
 * by calling the module's provideAppTrustModule. get() resolves both inputs from their providers
 * and passes them to the static helper. The helper calls the module and throws if the module
 * returns null. AppTrustModuleApi is also one of the inputs taken by the factory for
 * AuthTokenModuleApi.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvideAppTrustModuleFactory implements Factory<AppTrustModuleApi> {
  private final AuthAndroidModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AtlassianAnonymousTracking> trackingProvider;

  public AuthAndroidModule_ProvideAppTrustModuleFactory(AuthAndroidModule module,
      Provider<Context> contextProvider, Provider<AtlassianAnonymousTracking> trackingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public AppTrustModuleApi get() {
    // Java evaluates the arguments left to right, so the context provider runs before the tracking
    // provider, and an exception from either stops the call before the module method runs.
    return provideAppTrustModule(module, contextProvider.get(), trackingProvider.get());
  }

  public static AuthAndroidModule_ProvideAppTrustModuleFactory create(AuthAndroidModule module,
      Provider<Context> contextProvider, Provider<AtlassianAnonymousTracking> trackingProvider) {
    return new AuthAndroidModule_ProvideAppTrustModuleFactory(module, contextProvider, trackingProvider);
  }

  public static AppTrustModuleApi provideAppTrustModule(AuthAndroidModule module, Context context,
      AtlassianAnonymousTracking tracking) {
    // A fresh call to the module happens on each use; a null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAppTrustModule(context, tracking));
  }
}
