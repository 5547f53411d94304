/*
 * Supplies an AppSwitcher built from the Application and an AtlassianAnonymousTracking. get reads
 * both providers and passes them to provideAppSwitcher, which calls the module's companion
 * function and rejects a null result. Nothing is cached, so each get builds through the module
 * again.
 */
package com.brinolix.opsgenie.ui.screens.main;

import android.app.Application;

import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_Companion_ProvideAppSwitcherFactory implements Factory<AppSwitcher> {
  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  public MainActivityModule_Companion_ProvideAppSwitcherFactory(
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppSwitcher get() {
    // Both providers are read on every get, application first, then the tracker.
    return provideAppSwitcher(applicationProvider.get(), trackerProvider.get());
  }

  public static MainActivityModule_Companion_ProvideAppSwitcherFactory create(
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> trackerProvider) {
    return new MainActivityModule_Companion_ProvideAppSwitcherFactory(applicationProvider, trackerProvider);
  }

  public static AppSwitcher provideAppSwitcher(Application application,
      AtlassianAnonymousTracking tracker) {
    // A null from the module's function becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.Companion.provideAppSwitcher(application, tracker));
  }
}
