/*
 * Exposes CreateIncidentActivity as the GeniebarProvider binding. The get method pulls the current
 * activity from its provider, passes it to the module companion's bindActivityAsGeniebarProvider,
 * and returns the result after a null check.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateIncidentActivityModule_Companion_BindActivityAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<CreateIncidentActivity> activityProvider;

  public CreateIncidentActivityModule_Companion_BindActivityAsGeniebarProviderFactory(
      Provider<CreateIncidentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindActivityAsGeniebarProvider(activityProvider.get());
  }

  public static CreateIncidentActivityModule_Companion_BindActivityAsGeniebarProviderFactory create(
      Provider<CreateIncidentActivity> activityProvider) {
    return new CreateIncidentActivityModule_Companion_BindActivityAsGeniebarProviderFactory(activityProvider);
  }

  public static GeniebarProvider bindActivityAsGeniebarProvider(CreateIncidentActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so a
    // missing GeniebarProvider fails at injection time rather than when it is first used.
    return Preconditions.checkNotNullFromProvides(CreateIncidentActivityModule.Companion.bindActivityAsGeniebarProvider(activity));
  }
}
