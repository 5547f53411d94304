/*
 * Supplies GetAutomationActionInteractor objects to Dagger from a provider of
 * AutomationRepository. create builds the factory, and get resolves the provider and passes the
 * result to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.automation;

import com.brinolix.opsgenie.domain.repository.AutomationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAutomationActionInteractor_Factory implements Factory<GetAutomationActionInteractor> {
  private final Provider<AutomationRepository> automationRepositoryProvider;

  public GetAutomationActionInteractor_Factory(
      Provider<AutomationRepository> automationRepositoryProvider) {
    this.automationRepositoryProvider = automationRepositoryProvider;
  }

  @Override
  public GetAutomationActionInteractor get() {
    // Every call resolves the repository again and builds a separate interactor.
    return newInstance(automationRepositoryProvider.get());
  }

  public static GetAutomationActionInteractor_Factory create(
      Provider<AutomationRepository> automationRepositoryProvider) {
    return new GetAutomationActionInteractor_Factory(automationRepositoryProvider);
  }

  /**
   * For callers that already hold a repository and need no provider.
   */
  public static GetAutomationActionInteractor newInstance(
      AutomationRepository automationRepository) {
    return new GetAutomationActionInteractor(automationRepository);
  }
}
