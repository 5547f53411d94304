/*
 * Supplies the starting CreateIncidentState for the create incident screen. The get method pulls
 * the activity from its provider, hands it to the module companion's provideInitialState, and
 * returns the result after a null check.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateIncidentActivityModule_Companion_ProvideInitialStateFactory implements Factory<CreateIncidentState> {
  private final Provider<CreateIncidentActivity> activityProvider;

  public CreateIncidentActivityModule_Companion_ProvideInitialStateFactory(
      Provider<CreateIncidentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CreateIncidentState get() {
    return provideInitialState(activityProvider.get());
  }

  public static CreateIncidentActivityModule_Companion_ProvideInitialStateFactory create(
      Provider<CreateIncidentActivity> activityProvider) {
    return new CreateIncidentActivityModule_Companion_ProvideInitialStateFactory(activityProvider);
  }

  public static CreateIncidentState provideInitialState(CreateIncidentActivity activity) {
    // If the companion returns a null state, checkNotNullFromProvides throws a
    // NullPointerException instead of handing null to the consumer.
    return Preconditions.checkNotNullFromProvides(CreateIncidentActivityModule.Companion.provideInitialState(activity));
  }
}
