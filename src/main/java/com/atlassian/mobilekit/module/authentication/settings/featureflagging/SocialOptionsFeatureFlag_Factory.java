/*
 * Supplies SocialOptionsFeatureFlag objects to Dagger from an ExperimentsClient held behind a
 * Provider, so the client is looked up lazily rather than at factory construction.
 */
package com.atlassian.mobilekit.module.authentication.settings.featureflagging;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialOptionsFeatureFlag_Factory implements Factory<SocialOptionsFeatureFlag> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public SocialOptionsFeatureFlag_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public SocialOptionsFeatureFlag get() {
    // Each call fetches the client anew and constructs a fresh flag object; nothing is cached in
    // this factory.
    return newInstance(experimentsClientProvider.get());
  }

  public static SocialOptionsFeatureFlag_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new SocialOptionsFeatureFlag_Factory(experimentsClientProvider);
  }

  /**
   * Direct construction path for callers that already have the client in hand.
   */
  public static SocialOptionsFeatureFlag newInstance(ExperimentsClient experimentsClient) {
    return new SocialOptionsFeatureFlag(experimentsClient);
  }
}
