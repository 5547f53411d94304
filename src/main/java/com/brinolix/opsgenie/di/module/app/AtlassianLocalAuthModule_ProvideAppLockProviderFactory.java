/*
 * Supplies the AppLockProvider binding by passing the Application, LocalAuthModuleApi and
 * LocalAuthExtProvider to AtlassianLocalAuthModule. get() resolves all three providers, then calls
 * the static helper, which calls the module and rejects a null result. The LocalAuthExtProvider
 * input has its own factory in this package, which builds it from PreferenceManager, so app-lock
 * building depends on that binding.
 */
package com.brinolix.opsgenie.di.module.app;

import android.app.Application;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtlassianLocalAuthModule_ProvideAppLockProviderFactory implements Factory<AppLockProvider> {
  private final AtlassianLocalAuthModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<LocalAuthModuleApi> localAuthModuleApiProvider;

  /**
   * The name has no "Provider" suffix, but this field holds the Dagger provider of the
   * LocalAuthExtProvider dependency, not the dependency itself.
   */
  private final Provider<LocalAuthExtProvider> localAuthExtProvider;

  public AtlassianLocalAuthModule_ProvideAppLockProviderFactory(AtlassianLocalAuthModule module,
      Provider<Application> applicationProvider,
      Provider<LocalAuthModuleApi> localAuthModuleApiProvider,
      Provider<LocalAuthExtProvider> localAuthExtProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.localAuthModuleApiProvider = localAuthModuleApiProvider;
    this.localAuthExtProvider = localAuthExtProvider;
  }

  @Override
  public AppLockProvider get() {
    // The three providers are queried in argument order: application, then local-auth API, then
    // the extension provider. If any of them fails, the module method is never called.
    return provideAppLockProvider(module, applicationProvider.get(), localAuthModuleApiProvider.get(), localAuthExtProvider.get());
  }

  public static AtlassianLocalAuthModule_ProvideAppLockProviderFactory create(
      AtlassianLocalAuthModule module, Provider<Application> applicationProvider,
      Provider<LocalAuthModuleApi> localAuthModuleApiProvider,
      Provider<LocalAuthExtProvider> localAuthExtProvider) {
    return new AtlassianLocalAuthModule_ProvideAppLockProviderFactory(module, applicationProvider, localAuthModuleApiProvider, localAuthExtProvider);
  }

  public static AppLockProvider provideAppLockProvider(AtlassianLocalAuthModule instance,
      Application application, LocalAuthModuleApi localAuthModuleApi,
      LocalAuthExtProvider localAuthExtProvider) {
    // A null return from the module method ends in NullPointerException here rather than reaching
    // the code that injects AppLockProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLockProvider(application, localAuthModuleApi, localAuthExtProvider));
  }
}
