/*
 * Creates LoginRealmCheckerConfigProvider objects. An ExperimentsClient, taken from a Provider
 * when needed, is their only dependency.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRealmCheckerConfigProvider_Factory implements Factory<LoginRealmCheckerConfigProvider> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public LoginRealmCheckerConfigProvider_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public LoginRealmCheckerConfigProvider get() {
    // Resolves the client and builds a new config provider on every call. Nothing here caches, so
    // any sharing of one instance has to come from scoping applied around this factory.
    return newInstance(experimentsClientProvider.get());
  }

  public static LoginRealmCheckerConfigProvider_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new LoginRealmCheckerConfigProvider_Factory(experimentsClientProvider);
  }

  /**
   * Lets a caller that already holds a client skip the Provider entirely.
   */
  public static LoginRealmCheckerConfigProvider newInstance(ExperimentsClient experimentsClient) {
    return new LoginRealmCheckerConfigProvider(experimentsClient);
  }
}
