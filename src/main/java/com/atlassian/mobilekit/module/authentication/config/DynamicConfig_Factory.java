/*
 * Supplies DynamicConfig instances through Dagger. get() resolves an ExperimentsClient and a local
 * Timeouts from the two stored providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.atlassian.mobilekit.module.authentication.config;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicConfig_Factory implements Factory<DynamicConfig> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  private final Provider<com.atlassian.mobilekit.module.authentication.utils.Timeouts> localTimeoutsProvider;

  public DynamicConfig_Factory(Provider<ExperimentsClient> experimentsClientProvider,
      Provider<com.atlassian.mobilekit.module.authentication.utils.Timeouts> localTimeoutsProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
    this.localTimeoutsProvider = localTimeoutsProvider;
  }

  @Override
  public DynamicConfig get() {
    return newInstance(experimentsClientProvider.get(), localTimeoutsProvider.get());
  }

  public static DynamicConfig_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<com.atlassian.mobilekit.module.authentication.utils.Timeouts> localTimeoutsProvider) {
    return new DynamicConfig_Factory(experimentsClientProvider, localTimeoutsProvider);
  }

  /**
   * The argument order must match the DynamicConfig constructor: the experiments client first,
   * then the local timeouts.
   */
  public static DynamicConfig newInstance(ExperimentsClient experimentsClient,
      com.atlassian.mobilekit.module.authentication.utils.Timeouts localTimeouts) {
    return new DynamicConfig(experimentsClient, localTimeouts);
  }
}
