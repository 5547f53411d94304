/*
 * Builds a RealmCheckerConfigProvider from an ExperimentsClient. get() fetches the client from its
 * provider and passes it to LoginModule.Companion.provideRealmCheckerConfigProvider. The static
 * method lets code that already holds a client call the module directly.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.experiments.ExperimentsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_Companion_ProvideRealmCheckerConfigProviderFactory implements Factory<RealmCheckerConfigProvider> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public LoginModule_Companion_ProvideRealmCheckerConfigProviderFactory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public RealmCheckerConfigProvider get() {
    // The client is requested each time get() runs, and the resulting config provider is not
    // cached by this factory. Caching, if any, comes from the scope of the binding that uses it.
    return provideRealmCheckerConfigProvider(experimentsClientProvider.get());
  }

  public static LoginModule_Companion_ProvideRealmCheckerConfigProviderFactory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new LoginModule_Companion_ProvideRealmCheckerConfigProviderFactory(experimentsClientProvider);
  }

  public static RealmCheckerConfigProvider provideRealmCheckerConfigProvider(
      ExperimentsClient experimentsClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers of RealmCheckerConfigProvider never receive null.
    return Preconditions.checkNotNullFromProvides(LoginModule.Companion.provideRealmCheckerConfigProvider(experimentsClient));
  }
}
