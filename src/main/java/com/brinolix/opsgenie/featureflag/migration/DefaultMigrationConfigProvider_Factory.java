/*
 * Builds DefaultMigrationConfigProvider for Dagger from one provider of the app's own
 * ExperimentsClient (the com.brinolix.opsgenie.experiments type, not the mobilekit one). The get
 * method resolves it and newInstance calls the constructor.
 */
package com.brinolix.opsgenie.featureflag.migration;

import com.brinolix.opsgenie.experiments.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultMigrationConfigProvider_Factory implements Factory<DefaultMigrationConfigProvider> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public DefaultMigrationConfigProvider_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public DefaultMigrationConfigProvider get() {
    // A new DefaultMigrationConfigProvider is constructed on every get call. Any sharing of the
    // experiments client comes from the provider passed in.
    return newInstance(experimentsClientProvider.get());
  }

  public static DefaultMigrationConfigProvider_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new DefaultMigrationConfigProvider_Factory(experimentsClientProvider);
  }

  public static DefaultMigrationConfigProvider newInstance(ExperimentsClient experimentsClient) {
    return new DefaultMigrationConfigProvider(experimentsClient);
  }
}
