/*
 * Supplies the DispatcherProvider through the module's no-argument provideDispatcherProvider and
 * rejects a null result with a NullPointerException. It has no link to the other AppTrust objects;
 * the component caches it with DoubleCheck and exposes it directly through getDispatcherProvider.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link AppTrustDaggerModule#provideDispatcherProvider()}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTrustDaggerModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final AppTrustDaggerModule module;

  public AppTrustDaggerModule_ProvideDispatcherProviderFactory(AppTrustDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider(module);
  }

  public static AppTrustDaggerModule_ProvideDispatcherProviderFactory create(
      AppTrustDaggerModule module) {
    return new AppTrustDaggerModule_ProvideDispatcherProviderFactory(module);
  }

  // Callable without a factory instance when only the module is at hand.
  public static DispatcherProvider provideDispatcherProvider(AppTrustDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
