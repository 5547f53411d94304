/*
 * Builds ExecuteAutomationActionViewModel from five dependencies, each held as a Provider and
 * resolved only when get runs. The constructor and create only store the providers. get pulls one
 * value from each provider and passes them, in constructor order, to newInstance, which is the
 * single place that calls the view model's constructor. Nothing is cached, so every get yields a
 * new view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.automation.ExecuteAutomationActionInteractor;
import com.brinolix.opsgenie.domain.model.AutomationAction;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecuteAutomationActionViewModel_Factory implements Factory<ExecuteAutomationActionViewModel> {
  private final Provider<AutomationAction> automationActionProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * This is an unqualified String, so the alert id is matched by type alone within the component.
   */
  private final Provider<String> alertIdProvider;

  private final Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public ExecuteAutomationActionViewModel_Factory(
      Provider<AutomationAction> automationActionProvider,
      Provider<ResourceProvider> resourceProvider, Provider<String> alertIdProvider,
      Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.automationActionProvider = automationActionProvider;
    this.resourceProvider = resourceProvider;
    this.alertIdProvider = alertIdProvider;
    this.executeAutomationActionInteractorProvider = executeAutomationActionInteractorProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public ExecuteAutomationActionViewModel get() {
    // Providers are read left to right in the order of the constructor's parameters. If any of
    // them throws, construction stops before the view model exists.
    return newInstance(automationActionProvider.get(), resourceProvider.get(), alertIdProvider.get(), executeAutomationActionInteractorProvider.get(), geniebarProvider.get());
  }

  public static ExecuteAutomationActionViewModel_Factory create(
      Provider<AutomationAction> automationActionProvider,
      Provider<ResourceProvider> resourceProvider, Provider<String> alertIdProvider,
      Provider<ExecuteAutomationActionInteractor> executeAutomationActionInteractorProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new ExecuteAutomationActionViewModel_Factory(automationActionProvider, resourceProvider, alertIdProvider, executeAutomationActionInteractorProvider, geniebarProvider);
  }

  /**
   * It is static, so a caller that already holds the five values can build the view model without
   * going through any provider.
   */
  public static ExecuteAutomationActionViewModel newInstance(AutomationAction automationAction,
      ResourceProvider resourceProvider, String alertId,
      ExecuteAutomationActionInteractor executeAutomationActionInteractor,
      GeniebarProvider geniebarProvider) {
    return new ExecuteAutomationActionViewModel(automationAction, resourceProvider, alertId, executeAutomationActionInteractor, geniebarProvider);
  }
}
