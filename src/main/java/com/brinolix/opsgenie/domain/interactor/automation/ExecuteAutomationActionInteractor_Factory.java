/*
 * Provides ExecuteAutomationActionInteractor instances to Dagger, built from an
 * AutomationRepository provider. create wraps the provider, and get resolves it and passes the
 * repository to newInstance.
 */
package com.brinolix.opsgenie.domain.interactor.automation;

import com.brinolix.opsgenie.domain.repository.AutomationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecuteAutomationActionInteractor_Factory implements Factory<ExecuteAutomationActionInteractor> {
  private final Provider<AutomationRepository> automationRepositoryProvider;

  public ExecuteAutomationActionInteractor_Factory(
      Provider<AutomationRepository> automationRepositoryProvider) {
    this.automationRepositoryProvider = automationRepositoryProvider;
  }

  @Override
  public ExecuteAutomationActionInteractor get() {
    // Because resolution happens inside get, each call builds a new interactor from whatever
    // repository the provider returns at that time.
    return newInstance(automationRepositoryProvider.get());
  }

  public static ExecuteAutomationActionInteractor_Factory create(
      Provider<AutomationRepository> automationRepositoryProvider) {
    return new ExecuteAutomationActionInteractor_Factory(automationRepositoryProvider);
  }

  /**
   * Builds the interactor without going through any provider.
   */
  public static ExecuteAutomationActionInteractor newInstance(
      AutomationRepository automationRepository) {
    return new ExecuteAutomationActionInteractor(automationRepository);
  }
}
