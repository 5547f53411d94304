/*
 * Supplies the alert id, as a String, for the automation-action screen by passing the dialog
 * fragment from fragmentProvider to the module's provideAlertId. A null result is rejected with
 * NullPointerException before it reaches any consumer.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecuteAutomationActionModule_Companion_ProvideAlertIdFactory implements Factory<String> {
  private final Provider<ExecuteAutomationActionDialogFragment> fragmentProvider;

  public ExecuteAutomationActionModule_Companion_ProvideAlertIdFactory(
      Provider<ExecuteAutomationActionDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is resolved anew on each call, so nothing is cached between calls.
    return provideAlertId(fragmentProvider.get());
  }

  public static ExecuteAutomationActionModule_Companion_ProvideAlertIdFactory create(
      Provider<ExecuteAutomationActionDialogFragment> fragmentProvider) {
    return new ExecuteAutomationActionModule_Companion_ProvideAlertIdFactory(fragmentProvider);
  }

  public static String provideAlertId(ExecuteAutomationActionDialogFragment fragment) {
    // checkNotNullFromProvides returns the id unchanged when it is not null.
    return Preconditions.checkNotNullFromProvides(ExecuteAutomationActionModule.Companion.provideAlertId(fragment));
  }
}
