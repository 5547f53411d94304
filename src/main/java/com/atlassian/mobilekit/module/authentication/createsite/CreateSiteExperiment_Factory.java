/*
 * Builds CreateSiteExperiment objects for Dagger, taking an ExperimentsClient from the injected
 * provider when get() runs rather than when the factory is constructed.
 */
package com.atlassian.mobilekit.module.authentication.createsite;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSiteExperiment_Factory implements Factory<CreateSiteExperiment> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public CreateSiteExperiment_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public CreateSiteExperiment get() {
    // The client is fetched again on every call and nothing is cached here, so whether experiments
    // share one client depends on how that provider is scoped.
    return newInstance(experimentsClientProvider.get());
  }

  public static CreateSiteExperiment_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new CreateSiteExperiment_Factory(experimentsClientProvider);
  }

  public static CreateSiteExperiment newInstance(ExperimentsClient experimentsClient) {
    return new CreateSiteExperiment(experimentsClient);
  }
}
