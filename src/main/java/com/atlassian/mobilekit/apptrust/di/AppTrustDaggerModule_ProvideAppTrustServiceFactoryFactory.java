/*
 * Provides the AppTrustServiceFactory by calling the module's no-argument
 * provideAppTrustServiceFactory, so the only state it holds is the module reference. A null return
 * triggers a NullPointerException. The component caches the output with DoubleCheck and feeds it
 * only into the data source factory.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link AppTrustDaggerModule#provideAppTrustServiceFactory()}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTrustDaggerModule_ProvideAppTrustServiceFactoryFactory implements Factory<AppTrustServiceFactory> {
  private final AppTrustDaggerModule module;

  public AppTrustDaggerModule_ProvideAppTrustServiceFactoryFactory(AppTrustDaggerModule module) {
    this.module = module;
  }

  @Override
  public AppTrustServiceFactory get() {
    // No arguments to resolve; each call simply invokes the module again.
    return provideAppTrustServiceFactory(module);
  }

  public static AppTrustDaggerModule_ProvideAppTrustServiceFactoryFactory create(
      AppTrustDaggerModule module) {
    return new AppTrustDaggerModule_ProvideAppTrustServiceFactoryFactory(module);
  }

  public static AppTrustServiceFactory provideAppTrustServiceFactory(AppTrustDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustServiceFactory());
  }
}
