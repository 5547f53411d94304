/*
 * Dagger factory that derives SplashActivity.SplashExtras from the activity: get() obtains the
 * activity from its provider and hands it to SplashModule.Companion.provideSplashExtras, keeping
 * nothing between calls.
 */
package com.brinolix.opsgenie.ui.screens.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_Companion_ProvideSplashExtrasFactory implements Factory<SplashActivity.SplashExtras> {
  private final Provider<SplashActivity> splashActivityProvider;

  public SplashModule_Companion_ProvideSplashExtrasFactory(
      Provider<SplashActivity> splashActivityProvider) {
    this.splashActivityProvider = splashActivityProvider;
  }

  @Override
  public SplashActivity.SplashExtras get() {
    return provideSplashExtras(splashActivityProvider.get());
  }

  public static SplashModule_Companion_ProvideSplashExtrasFactory create(
      Provider<SplashActivity> splashActivityProvider) {
    return new SplashModule_Companion_ProvideSplashExtrasFactory(splashActivityProvider);
  }

  public static SplashActivity.SplashExtras provideSplashExtras(SplashActivity splashActivity) {
    // A null returned by the module method throws a NullPointerException here, so nothing that
    // depends on the extras ever receives null.
    return Preconditions.checkNotNullFromProvides(SplashModule.Companion.provideSplashExtras(splashActivity));
  }
}
