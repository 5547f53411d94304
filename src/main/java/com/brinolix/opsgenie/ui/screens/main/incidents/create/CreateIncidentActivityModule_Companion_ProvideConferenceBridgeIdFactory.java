/*
 * Provides the conference bridge id String for the create incident screen by pulling
 * CreateIncidentActivity from its provider and delegating to the module companion's
 * provideConferenceBridgeId.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateIncidentActivityModule_Companion_ProvideConferenceBridgeIdFactory implements Factory<String> {
  private final Provider<CreateIncidentActivity> activityProvider;

  public CreateIncidentActivityModule_Companion_ProvideConferenceBridgeIdFactory(
      Provider<CreateIncidentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideConferenceBridgeId(activityProvider.get());
  }

  public static CreateIncidentActivityModule_Companion_ProvideConferenceBridgeIdFactory create(
      Provider<CreateIncidentActivity> activityProvider) {
    return new CreateIncidentActivityModule_Companion_ProvideConferenceBridgeIdFactory(activityProvider);
  }

  public static String provideConferenceBridgeId(CreateIncidentActivity activity) {
    // The result is not null-checked here, so a null id from the companion reaches the injection
    // site as is.
    return CreateIncidentActivityModule.Companion.provideConferenceBridgeId(activity);
  }
}
