/*
 * Dagger factory that produces an AndroidDeviceIntegrityReporter. It resolves the analytics, root
 * checker and integrity store from their providers and hands them to LibAuthTokenModule's provider
 * method. The component obtains it through create() and calls get() for each request.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.security.AndroidDeviceIntegrityReporter;
import com.atlassian.mobilekit.module.authentication.tokens.security.DeviceIntegrityStore;
import com.atlassian.mobilekit.module.authentication.tokens.security.SimpleRootChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory implements Factory<AndroidDeviceIntegrityReporter> {
  private final LibAuthTokenModule module;

  private final Provider<AuthTokenAnalytics> analyticsProvider;

  private final Provider<SimpleRootChecker> rootCheckerProvider;

  private final Provider<DeviceIntegrityStore> storeProvider;

  public LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory(LibAuthTokenModule module,
      Provider<AuthTokenAnalytics> analyticsProvider,
      Provider<SimpleRootChecker> rootCheckerProvider,
      Provider<DeviceIntegrityStore> storeProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.rootCheckerProvider = rootCheckerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AndroidDeviceIntegrityReporter get() {
    // Each call resolves all three providers and calls the module again. This class keeps no
    // result between calls, and the arguments follow the module method's parameter order.
    return provideAndroidDeviceIntegrityReporter(module, analyticsProvider.get(), rootCheckerProvider.get(), storeProvider.get());
  }

  public static LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory create(
      LibAuthTokenModule module, Provider<AuthTokenAnalytics> analyticsProvider,
      Provider<SimpleRootChecker> rootCheckerProvider,
      Provider<DeviceIntegrityStore> storeProvider) {
    return new LibAuthTokenModule_ProvideAndroidDeviceIntegrityReporterFactory(module, analyticsProvider, rootCheckerProvider, storeProvider);
  }

  // The static form lets generated code call the module method with values it already holds,
  // skipping the provider lookups.
  public static AndroidDeviceIntegrityReporter provideAndroidDeviceIntegrityReporter(
      LibAuthTokenModule instance, AuthTokenAnalytics analytics, SimpleRootChecker rootChecker,
      DeviceIntegrityStore store) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // entering the object graph.
    return Preconditions.checkNotNull(instance.provideAndroidDeviceIntegrityReporter(analytics, rootChecker, store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
