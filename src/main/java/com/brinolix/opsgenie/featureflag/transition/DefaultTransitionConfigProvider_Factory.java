/*
 * Gives Dagger a way to build DefaultTransitionConfigProvider. The single provider field holds the
 * app's com.brinolix.opsgenie.experiments.ExperimentsClient, which get resolves and newInstance
 * passes to the constructor.
 */
package com.brinolix.opsgenie.featureflag.transition;

import com.brinolix.opsgenie.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTransitionConfigProvider_Factory implements Factory<DefaultTransitionConfigProvider> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public DefaultTransitionConfigProvider_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public DefaultTransitionConfigProvider get() {
    // Each call yields a separate DefaultTransitionConfigProvider. If the experiments client
    // provider throws, no config provider is built.
    return newInstance(experimentsClientProvider.get());
  }

  public static DefaultTransitionConfigProvider_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new DefaultTransitionConfigProvider_Factory(experimentsClientProvider);
  }

  public static DefaultTransitionConfigProvider newInstance(ExperimentsClient experimentsClient) {
    return new DefaultTransitionConfigProvider(experimentsClient);
  }
}
