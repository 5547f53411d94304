/*
 * Supplies GetRecipientsAutoCompleteInteractor instances to Dagger from a ConfigRepository
 * provider. create builds the factory, and get resolves the provider and hands the repository to
 * newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.config;

import com.brinolix.opsgenie.domain.repository.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecipientsAutoCompleteInteractor_Factory implements Factory<GetRecipientsAutoCompleteInteractor> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetRecipientsAutoCompleteInteractor_Factory(
      Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetRecipientsAutoCompleteInteractor get() {
    // Every call resolves the repository again and builds a new interactor.
    return newInstance(configRepositoryProvider.get());
  }

  public static GetRecipientsAutoCompleteInteractor_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new GetRecipientsAutoCompleteInteractor_Factory(configRepositoryProvider);
  }

  /**
   * Lets callers build the interactor without a provider.
   */
  public static GetRecipientsAutoCompleteInteractor newInstance(ConfigRepository configRepository) {
    return new GetRecipientsAutoCompleteInteractor(configRepository);
  }
}
