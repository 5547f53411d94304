/*
 * Supplies ExpandScopeConfiguration instances from an ExperimentsClient provider. Each get
 * resolves that provider again and constructs a new configuration, with no caching in this class.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpandScopeConfiguration_Factory implements Factory<ExpandScopeConfiguration> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public ExpandScopeConfiguration_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public ExpandScopeConfiguration get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static ExpandScopeConfiguration_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new ExpandScopeConfiguration_Factory(experimentsClientProvider);
  }

  /**
   * Builds the configuration directly from a resolved client, with no provider lookup.
   */
  public static ExpandScopeConfiguration newInstance(ExperimentsClient experimentsClient) {
    return new ExpandScopeConfiguration(experimentsClient);
  }
}
