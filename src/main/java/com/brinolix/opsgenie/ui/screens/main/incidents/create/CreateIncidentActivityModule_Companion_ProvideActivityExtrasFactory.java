/*
 * Provides the activity's extras Bundle. The get method pulls CreateIncidentActivity from its
 * provider and asks the module companion's provideActivityExtras for the Bundle, with no caching
 * between calls.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateIncidentActivityModule_Companion_ProvideActivityExtrasFactory implements Factory<Bundle> {
  private final Provider<CreateIncidentActivity> createIncidentActivityProvider;

  public CreateIncidentActivityModule_Companion_ProvideActivityExtrasFactory(
      Provider<CreateIncidentActivity> createIncidentActivityProvider) {
    this.createIncidentActivityProvider = createIncidentActivityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityExtras(createIncidentActivityProvider.get());
  }

  public static CreateIncidentActivityModule_Companion_ProvideActivityExtrasFactory create(
      Provider<CreateIncidentActivity> createIncidentActivityProvider) {
    return new CreateIncidentActivityModule_Companion_ProvideActivityExtrasFactory(createIncidentActivityProvider);
  }

  public static Bundle provideActivityExtras(CreateIncidentActivity createIncidentActivity) {
    // Unlike the GeniebarProvider and initial state factories, this call has no not-null check, so
    // whatever the companion returns, null included, is passed on unchanged.
    return CreateIncidentActivityModule.Companion.provideActivityExtras(createIncidentActivity);
  }
}
