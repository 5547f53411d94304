/*
 * Supplies the Bundle of extras for the override screen by passing the OverrideActivity from its
 * provider to OverrideActivityModule.Companion.provideActivityExtras on every get call.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverrideActivityModule_Companion_ProvideActivityExtrasFactory implements Factory<Bundle> {
  private final Provider<OverrideActivity> activityProvider;

  public OverrideActivityModule_Companion_ProvideActivityExtrasFactory(
      Provider<OverrideActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityExtras(activityProvider.get());
  }

  public static OverrideActivityModule_Companion_ProvideActivityExtrasFactory create(
      Provider<OverrideActivity> activityProvider) {
    return new OverrideActivityModule_Companion_ProvideActivityExtrasFactory(activityProvider);
  }

  public static Bundle provideActivityExtras(OverrideActivity activity) {
    // Unlike the initial-state and geniebar factories beside it, this one returns the result
    // without a not-null check, so a null from the module method reaches callers unchanged.
    return OverrideActivityModule.Companion.provideActivityExtras(activity);
  }
}
