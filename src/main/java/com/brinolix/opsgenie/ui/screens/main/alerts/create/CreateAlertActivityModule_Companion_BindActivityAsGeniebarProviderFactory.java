/*
 * Supplies the GeniebarProvider binding. It takes the CreateAlertActivity from its provider,
 * passes it to the module companion's bind method and null-checks the result before handing it on.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateAlertActivityModule_Companion_BindActivityAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<CreateAlertActivity> activityProvider;

  public CreateAlertActivityModule_Companion_BindActivityAsGeniebarProviderFactory(
      Provider<CreateAlertActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GeniebarProvider get() {
    // The activity is looked up again on every call, and this factory keeps nothing between calls.
    return bindActivityAsGeniebarProvider(activityProvider.get());
  }

  public static CreateAlertActivityModule_Companion_BindActivityAsGeniebarProviderFactory create(
      Provider<CreateAlertActivity> activityProvider) {
    return new CreateAlertActivityModule_Companion_BindActivityAsGeniebarProviderFactory(activityProvider);
  }

  public static GeniebarProvider bindActivityAsGeniebarProvider(CreateAlertActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a null bar provider never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(CreateAlertActivityModule.Companion.bindActivityAsGeniebarProvider(activity));
  }
}
