/*
 * Builds the LocalAuthExtProvider by passing the app's PreferenceManager to
 * AtlassianLocalAuthModule. get() fetches the PreferenceManager on each call and sends it through
 * the static helper, which calls the module and checks the result for null. The AppLockProvider
 * factory consumes this binding.
 */
package com.brinolix.opsgenie.di.module.app;

import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtProvider;
import com.brinolix.opsgenie.domain.manager.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtlassianLocalAuthModule_ProvideLocalAuthExtProviderFactory implements Factory<LocalAuthExtProvider> {
  private final AtlassianLocalAuthModule module;

  private final Provider<PreferenceManager> prefsProvider;

  public AtlassianLocalAuthModule_ProvideLocalAuthExtProviderFactory(
      AtlassianLocalAuthModule module, Provider<PreferenceManager> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocalAuthExtProvider get() {
    return provideLocalAuthExtProvider(module, prefsProvider.get());
  }

  public static AtlassianLocalAuthModule_ProvideLocalAuthExtProviderFactory create(
      AtlassianLocalAuthModule module, Provider<PreferenceManager> prefsProvider) {
    return new AtlassianLocalAuthModule_ProvideLocalAuthExtProviderFactory(module, prefsProvider);
  }

  public static LocalAuthExtProvider provideLocalAuthExtProvider(AtlassianLocalAuthModule instance,
      PreferenceManager prefs) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAuthExtProvider(prefs));
  }
}
