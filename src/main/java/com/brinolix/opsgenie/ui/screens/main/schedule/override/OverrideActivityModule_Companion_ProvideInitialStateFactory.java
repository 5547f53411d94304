/*
 * Supplies the starting OverrideState by passing the OverrideActivity from its provider to
 * OverrideActivityModule.Companion.provideInitialState. Each get call asks again and returns
 * whatever that method builds.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverrideActivityModule_Companion_ProvideInitialStateFactory implements Factory<OverrideState> {
  private final Provider<OverrideActivity> activityProvider;

  public OverrideActivityModule_Companion_ProvideInitialStateFactory(
      Provider<OverrideActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OverrideState get() {
    return provideInitialState(activityProvider.get());
  }

  public static OverrideActivityModule_Companion_ProvideInitialStateFactory create(
      Provider<OverrideActivity> activityProvider) {
    return new OverrideActivityModule_Companion_ProvideInitialStateFactory(activityProvider);
  }

  public static OverrideState provideInitialState(OverrideActivity activity) {
    // Throws NullPointerException if the module method returns null, so no consumer of
    // OverrideState receives null from this binding.
    return Preconditions.checkNotNullFromProvides(OverrideActivityModule.Companion.provideInitialState(activity));
  }
}
