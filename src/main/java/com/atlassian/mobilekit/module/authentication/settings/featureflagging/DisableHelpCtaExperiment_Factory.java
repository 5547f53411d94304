/*
 * Supplies DisableHelpCtaExperiment objects to Dagger, built from an ExperimentsClient that
 * arrives through a Provider and is only fetched when get() runs.
 */
package com.atlassian.mobilekit.module.authentication.settings.featureflagging;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableHelpCtaExperiment_Factory implements Factory<DisableHelpCtaExperiment> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public DisableHelpCtaExperiment_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public DisableHelpCtaExperiment get() {
    // The provider is resolved again on every call, and newInstance uses new, so each get()
    // returns a separate experiment object.
    return newInstance(experimentsClientProvider.get());
  }

  public static DisableHelpCtaExperiment_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new DisableHelpCtaExperiment_Factory(experimentsClientProvider);
  }

  /**
   * Lets code that already holds a client build the experiment without going through a Provider.
   */
  public static DisableHelpCtaExperiment newInstance(ExperimentsClient experimentsClient) {
    return new DisableHelpCtaExperiment(experimentsClient);
  }
}
