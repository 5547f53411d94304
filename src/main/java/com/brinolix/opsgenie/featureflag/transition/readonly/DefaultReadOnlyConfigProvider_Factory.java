/*
 * Creates DefaultReadOnlyConfigProvider objects on demand from a provider of the app-level
 * ExperimentsClient in com.brinolix.opsgenie.experiments. The get method fetches the client and
 * newInstance hands it to the constructor.
 */
package com.brinolix.opsgenie.featureflag.transition.readonly;

import com.brinolix.opsgenie.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultReadOnlyConfigProvider_Factory implements Factory<DefaultReadOnlyConfigProvider> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public DefaultReadOnlyConfigProvider_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public DefaultReadOnlyConfigProvider get() {
    // Nothing is cached here, so repeated get calls construct distinct read-only config providers
    // around whatever client the provider returns.
    return newInstance(experimentsClientProvider.get());
  }

  public static DefaultReadOnlyConfigProvider_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new DefaultReadOnlyConfigProvider_Factory(experimentsClientProvider);
  }

  public static DefaultReadOnlyConfigProvider newInstance(ExperimentsClient experimentsClient) {
    return new DefaultReadOnlyConfigProvider(experimentsClient);
  }
}
