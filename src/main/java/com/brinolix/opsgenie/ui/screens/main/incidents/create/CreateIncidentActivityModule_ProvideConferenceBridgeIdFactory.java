/*
 * Provides the conference bridge id String by pulling CreateIncidentActivity from its provider. It
 * then calls the static provideConferenceBridgeId on CreateIncidentActivityModule itself rather
 * than on its Companion object.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateIncidentActivityModule_ProvideConferenceBridgeIdFactory implements Factory<String> {
  private final Provider<CreateIncidentActivity> activityProvider;

  public CreateIncidentActivityModule_ProvideConferenceBridgeIdFactory(
      Provider<CreateIncidentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideConferenceBridgeId(activityProvider.get());
  }

  public static CreateIncidentActivityModule_ProvideConferenceBridgeIdFactory create(
      Provider<CreateIncidentActivity> activityProvider) {
    return new CreateIncidentActivityModule_ProvideConferenceBridgeIdFactory(activityProvider);
  }

  public static String provideConferenceBridgeId(CreateIncidentActivity activity) {
    // No not-null check is applied, so a null id is returned as is.
    return CreateIncidentActivityModule.provideConferenceBridgeId(activity);
  }
}
