/*
 * Supplies AtlassianAnonymousTracking objects to Dagger by passing the app's Application and
 * Product to AtlassianAnalyticsModule. Each get() call asks both providers for fresh values and
 * sends them through the static helper, which calls the module and checks the result. create()
 * builds the factory from the module and the two providers.
 */
package com.brinolix.opsgenie.di.module.app;

import android.app.Application;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtlassianAnalyticsModule_ProvideAtlassianAnonymousTrackingFactory implements Factory<AtlassianAnonymousTracking> {
  private final AtlassianAnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Product> productProvider;

  public AtlassianAnalyticsModule_ProvideAtlassianAnonymousTrackingFactory(
      AtlassianAnalyticsModule module, Provider<Application> applicationProvider,
      Provider<Product> productProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.productProvider = productProvider;
  }

  @Override
  public AtlassianAnonymousTracking get() {
    // Java evaluates arguments left to right, so the Application provider is asked before the
    // Product provider. Nothing is cached here, so every get() runs the module method again.
    return provideAtlassianAnonymousTracking(module, applicationProvider.get(), productProvider.get());
  }

  public static AtlassianAnalyticsModule_ProvideAtlassianAnonymousTrackingFactory create(
      AtlassianAnalyticsModule module, Provider<Application> applicationProvider,
      Provider<Product> productProvider) {
    return new AtlassianAnalyticsModule_ProvideAtlassianAnonymousTrackingFactory(module, applicationProvider, productProvider);
  }

  public static AtlassianAnonymousTracking provideAtlassianAnonymousTracking(
      AtlassianAnalyticsModule instance, Application application, Product product) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideAtlassianAnonymousTracking(application, product));
  }
}
