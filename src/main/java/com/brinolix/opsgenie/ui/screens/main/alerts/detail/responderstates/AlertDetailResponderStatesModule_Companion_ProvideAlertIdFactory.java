/*
 * Supplies the alert id string for the responder-states screen. get() asks the fragment provider
 * for the fragment and passes it to the module companion's provideAlertId, and the result goes
 * through Dagger's checkNotNullFromProvides.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertDetailResponderStatesModule_Companion_ProvideAlertIdFactory implements Factory<String> {
  private final Provider<AlertDetailResponderStatesFragment> fragmentProvider;

  public AlertDetailResponderStatesModule_Companion_ProvideAlertIdFactory(
      Provider<AlertDetailResponderStatesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideAlertId(fragmentProvider.get());
  }

  public static AlertDetailResponderStatesModule_Companion_ProvideAlertIdFactory create(
      Provider<AlertDetailResponderStatesFragment> fragmentProvider) {
    return new AlertDetailResponderStatesModule_Companion_ProvideAlertIdFactory(fragmentProvider);
  }

  public static String provideAlertId(AlertDetailResponderStatesFragment fragment) {
    // checkNotNullFromProvides throws if the companion method returns null, so a null id fails at
    // injection time instead of reaching whoever asked for the String.
    return Preconditions.checkNotNullFromProvides(AlertDetailResponderStatesModule.Companion.provideAlertId(fragment));
  }
}
