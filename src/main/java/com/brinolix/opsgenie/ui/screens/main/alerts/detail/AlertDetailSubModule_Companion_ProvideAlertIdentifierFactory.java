/*
 * Supplies the AlertIdentifier for an alert detail screen by asking the fragment provider for the
 * fragment and passing it to AlertDetailSubModule.Companion.provideAlertIdentifier. A null
 * identifier fails at once with a NullPointerException.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import com.brinolix.opsgenie.domain.model.AlertIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertDetailSubModule_Companion_ProvideAlertIdentifierFactory implements Factory<AlertIdentifier> {
  private final Provider<AlertDetailFragment> alertDetailFragmentProvider;

  public AlertDetailSubModule_Companion_ProvideAlertIdentifierFactory(
      Provider<AlertDetailFragment> alertDetailFragmentProvider) {
    this.alertDetailFragmentProvider = alertDetailFragmentProvider;
  }

  /**
   * Each call reads the fragment provider again, so the identifier comes from the fragment that
   * provider yields at that moment.
   */
  @Override
  public AlertIdentifier get() {
    return provideAlertIdentifier(alertDetailFragmentProvider.get());
  }

  public static AlertDetailSubModule_Companion_ProvideAlertIdentifierFactory create(
      Provider<AlertDetailFragment> alertDetailFragmentProvider) {
    return new AlertDetailSubModule_Companion_ProvideAlertIdentifierFactory(alertDetailFragmentProvider);
  }

  /**
   * Static entry point that callers holding the fragment can use without building a factory.
   */
  public static AlertIdentifier provideAlertIdentifier(AlertDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(AlertDetailSubModule.Companion.provideAlertIdentifier(fragment));
  }
}
