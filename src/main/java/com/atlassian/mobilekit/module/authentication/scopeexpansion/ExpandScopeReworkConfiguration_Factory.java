/*
 * Supplies ExpandScopeReworkConfiguration instances from an ExperimentsClient provider, in the
 * same way as ExpandScopeConfiguration_Factory. Every get resolves the client afresh and returns a
 * new object.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpandScopeReworkConfiguration_Factory implements Factory<ExpandScopeReworkConfiguration> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public ExpandScopeReworkConfiguration_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public ExpandScopeReworkConfiguration get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static ExpandScopeReworkConfiguration_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new ExpandScopeReworkConfiguration_Factory(experimentsClientProvider);
  }

  /**
   * Constructs the configuration from a client the caller already holds, without calling any
   * provider.
   */
  public static ExpandScopeReworkConfiguration newInstance(ExperimentsClient experimentsClient) {
    return new ExpandScopeReworkConfiguration(experimentsClient);
  }
}
