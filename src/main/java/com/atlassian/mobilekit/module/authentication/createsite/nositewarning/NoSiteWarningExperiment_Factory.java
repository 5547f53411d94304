/*
 * Supplies NoSiteWarningExperiment objects for Dagger from an ExperimentsClient provider. The
 * constructor and create only store that provider.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoSiteWarningExperiment_Factory implements Factory<NoSiteWarningExperiment> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public NoSiteWarningExperiment_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public NoSiteWarningExperiment get() {
    // The client is looked up only when get() runs, not when the factory is made, and each call
    // builds a new NoSiteWarningExperiment around it.
    return newInstance(experimentsClientProvider.get());
  }

  public static NoSiteWarningExperiment_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new NoSiteWarningExperiment_Factory(experimentsClientProvider);
  }

  public static NoSiteWarningExperiment newInstance(ExperimentsClient experimentsClient) {
    return new NoSiteWarningExperiment(experimentsClient);
  }
}
