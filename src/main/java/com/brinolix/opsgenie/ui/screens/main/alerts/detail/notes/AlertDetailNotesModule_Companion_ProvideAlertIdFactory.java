/*
 * Turns a provider of the notes fragment into Dagger's Factory<String>. The fragment is fetched on
 * each get(), so the id comes from whatever instance the provider yields at that time.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the alert id for the notes screen by passing the fragment to the module's Companion.
 */
public final class AlertDetailNotesModule_Companion_ProvideAlertIdFactory implements Factory<String> {
  private final Provider<AlertDetailNotesFragment> fragmentProvider;

  public AlertDetailNotesModule_Companion_ProvideAlertIdFactory(
      Provider<AlertDetailNotesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideAlertId(fragmentProvider.get());
  }

  public static AlertDetailNotesModule_Companion_ProvideAlertIdFactory create(
      Provider<AlertDetailNotesFragment> fragmentProvider) {
    return new AlertDetailNotesModule_Companion_ProvideAlertIdFactory(fragmentProvider);
  }

  public static String provideAlertId(AlertDetailNotesFragment fragment) {
    // Throws a NullPointerException if the Companion gives null, so the notes view model never
    // gets a null id.
    return Preconditions.checkNotNullFromProvides(AlertDetailNotesModule.Companion.provideAlertId(fragment));
  }
}
