/*
 * Produces SessionTimeoutFeature objects by resolving an ExperimentsClient from its provider and
 * wrapping it in a new feature instance each time get is called.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTimeoutFeature_Factory implements Factory<SessionTimeoutFeature> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public SessionTimeoutFeature_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public SessionTimeoutFeature get() {
    return newInstance(experimentsClientProvider.get());
  }

  /**
   * Wraps the given provider without resolving it, so no ExperimentsClient is requested until get
   * runs.
   */
  public static SessionTimeoutFeature_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new SessionTimeoutFeature_Factory(experimentsClientProvider);
  }

  public static SessionTimeoutFeature newInstance(ExperimentsClient experimentsClient) {
    return new SessionTimeoutFeature(experimentsClient);
  }
}
