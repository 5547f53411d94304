/*
 * Yields the logs screen's alert id as a Dagger Factory<String>. It pulls the fragment from its
 * provider and hands it to the module's Companion.provideAlertId. Nothing is cached, so each get()
 * reads the id again.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertDetailLogsModule_Companion_ProvideAlertIdFactory implements Factory<String> {
  private final Provider<AlertDetailLogsFragment> fragmentProvider;

  public AlertDetailLogsModule_Companion_ProvideAlertIdFactory(
      Provider<AlertDetailLogsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideAlertId(fragmentProvider.get());
  }

  public static AlertDetailLogsModule_Companion_ProvideAlertIdFactory create(
      Provider<AlertDetailLogsFragment> fragmentProvider) {
    return new AlertDetailLogsModule_Companion_ProvideAlertIdFactory(fragmentProvider);
  }

  public static String provideAlertId(AlertDetailLogsFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the Companion returns null, so a
    // missing id fails here rather than later in the view model.
    return Preconditions.checkNotNullFromProvides(AlertDetailLogsModule.Companion.provideAlertId(fragment));
  }
}
