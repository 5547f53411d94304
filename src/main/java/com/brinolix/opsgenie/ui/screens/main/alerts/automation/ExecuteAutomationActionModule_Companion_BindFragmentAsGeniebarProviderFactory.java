/*
 * Supplies a GeniebarProvider for the automation-action screen by taking the
 * ExecuteAutomationActionDialogFragment from fragmentProvider and passing it to the module's
 * bindFragmentAsGeniebarProvider. The result is checked for null before it is returned.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecuteAutomationActionModule_Companion_BindFragmentAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<ExecuteAutomationActionDialogFragment> fragmentProvider;

  public ExecuteAutomationActionModule_Companion_BindFragmentAsGeniebarProviderFactory(
      Provider<ExecuteAutomationActionDialogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeniebarProvider get() {
    // The fragment is fetched on every get() call, and no result is cached here.
    return bindFragmentAsGeniebarProvider(fragmentProvider.get());
  }

  public static ExecuteAutomationActionModule_Companion_BindFragmentAsGeniebarProviderFactory create(
      Provider<ExecuteAutomationActionDialogFragment> fragmentProvider) {
    return new ExecuteAutomationActionModule_Companion_BindFragmentAsGeniebarProviderFactory(fragmentProvider);
  }

  public static GeniebarProvider bindFragmentAsGeniebarProvider(
      ExecuteAutomationActionDialogFragment fragment) {
    // A null from the module throws NullPointerException here, so a missing provider shows up at
    // injection time.
    return Preconditions.checkNotNullFromProvides(ExecuteAutomationActionModule.Companion.bindFragmentAsGeniebarProvider(fragment));
  }
}
