/*
 * Supplies SiteSwitcherExperiment objects to Dagger from an ExperimentsClient held behind a
 * Provider and fetched only when get() runs.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteSwitcherExperiment_Factory implements Factory<SiteSwitcherExperiment> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public SiteSwitcherExperiment_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public SiteSwitcherExperiment get() {
    // Looks up the client and constructs a new experiment object on every call.
    return newInstance(experimentsClientProvider.get());
  }

  public static SiteSwitcherExperiment_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new SiteSwitcherExperiment_Factory(experimentsClientProvider);
  }

  /**
   * Builds the experiment straight from a client instance without a Provider.
   */
  public static SiteSwitcherExperiment newInstance(ExperimentsClient experimentsClient) {
    return new SiteSwitcherExperiment(experimentsClient);
  }
}
