/*
 * Returns the GoogleApiAvailability object from the module's no-argument
 * provideGoogleAvailabilityApi, and throws if that result is null. In the component its only
 * consumer is the repository factory, behind a DoubleCheck so one instance is shared.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link AppTrustDaggerModule#provideGoogleAvailabilityApi()}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTrustDaggerModule_ProvideGoogleAvailabilityApiFactory implements Factory<GoogleApiAvailability> {
  private final AppTrustDaggerModule module;

  public AppTrustDaggerModule_ProvideGoogleAvailabilityApiFactory(AppTrustDaggerModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiAvailability get() {
    // Each call reaches the module again; no instance is kept here.
    return provideGoogleAvailabilityApi(module);
  }

  public static AppTrustDaggerModule_ProvideGoogleAvailabilityApiFactory create(
      AppTrustDaggerModule module) {
    return new AppTrustDaggerModule_ProvideGoogleAvailabilityApiFactory(module);
  }

  public static GoogleApiAvailability provideGoogleAvailabilityApi(AppTrustDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAvailabilityApi());
  }
}
