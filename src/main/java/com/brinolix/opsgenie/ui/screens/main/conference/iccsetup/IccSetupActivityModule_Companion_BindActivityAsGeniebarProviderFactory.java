/*
 * Supplies the GeniebarProvider binding by handing the IccSetupActivity from the held provider to
 * the module's companion method. Code that asks for a GeniebarProvider therefore gets one derived
 * from the activity.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IccSetupActivityModule_Companion_BindActivityAsGeniebarProviderFactory implements
    Factory<GeniebarProvider> {
  private final Provider<IccSetupActivity> activityProvider;

  public IccSetupActivityModule_Companion_BindActivityAsGeniebarProviderFactory(
      Provider<IccSetupActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GeniebarProvider get() {
    return bindActivityAsGeniebarProvider(activityProvider.get());
  }

  public static IccSetupActivityModule_Companion_BindActivityAsGeniebarProviderFactory create(
      Provider<IccSetupActivity> activityProvider) {
    return new IccSetupActivityModule_Companion_BindActivityAsGeniebarProviderFactory(activityProvider);
  }

  public static GeniebarProvider bindActivityAsGeniebarProvider(
      IccSetupActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null.
    // A null result therefore fails here instead of reaching whatever asked for the
    // GeniebarProvider.
    return Preconditions.checkNotNullFromProvides(IccSetupActivityModule.Companion.bindActivityAsGeniebarProvider(activity));
  }
}
