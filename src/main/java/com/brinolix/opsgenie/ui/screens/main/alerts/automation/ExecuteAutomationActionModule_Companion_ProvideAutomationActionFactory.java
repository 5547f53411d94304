/*
 * Supplies the AutomationAction for the execute-automation-action screen: get asks the provider
 * for the dialog fragment and hands it to
 * ExecuteAutomationActionModule.Companion.provideAutomationAction. The result passes through
 * Preconditions.checkNotNullFromProvides, which throws rather than let a null reach any consumer.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation;

import com.brinolix.opsgenie.domain.model.AutomationAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecuteAutomationActionModule_Companion_ProvideAutomationActionFactory implements Factory<AutomationAction> {
  private final Provider<ExecuteAutomationActionDialogFragment> fragmentProvider;

  public ExecuteAutomationActionModule_Companion_ProvideAutomationActionFactory(
      Provider<ExecuteAutomationActionDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AutomationAction get() {
    // Each call looks the fragment up again and derives the action anew, because nothing is cached
    // here.
    return provideAutomationAction(fragmentProvider.get());
  }

  public static ExecuteAutomationActionModule_Companion_ProvideAutomationActionFactory create(
      Provider<ExecuteAutomationActionDialogFragment> fragmentProvider) {
    return new ExecuteAutomationActionModule_Companion_ProvideAutomationActionFactory(fragmentProvider);
  }

  public static AutomationAction provideAutomationAction(
      ExecuteAutomationActionDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ExecuteAutomationActionModule.Companion.provideAutomationAction(fragment));
  }
}
