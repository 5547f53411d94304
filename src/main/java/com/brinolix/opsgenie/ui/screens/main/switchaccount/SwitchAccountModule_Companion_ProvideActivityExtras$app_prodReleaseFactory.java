/*
 * Gives the Dagger graph the extras Bundle of a SwitchAccountActivity. It takes the activity from
 * its provider and delegates to the companion method of SwitchAccountModule. get() repeats this
 * lookup on every call, so the Bundle comes from whichever activity the provider returns at that
 * moment.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchAccountModule_Companion_ProvideActivityExtras$app_prodReleaseFactory implements Factory<Bundle> {
  private final Provider<SwitchAccountActivity> activityProvider;

  public SwitchAccountModule_Companion_ProvideActivityExtras$app_prodReleaseFactory(
      Provider<SwitchAccountActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityExtras$app_prodRelease(activityProvider.get());
  }

  public static SwitchAccountModule_Companion_ProvideActivityExtras$app_prodReleaseFactory create(
      Provider<SwitchAccountActivity> activityProvider) {
    return new SwitchAccountModule_Companion_ProvideActivityExtras$app_prodReleaseFactory(activityProvider);
  }

  /**
   * The result gets no null check here, so whatever the module returns, null included, passes
   * through unchanged.
   */
  public static Bundle provideActivityExtras$app_prodRelease(SwitchAccountActivity activity) {
    return SwitchAccountModule.Companion.provideActivityExtras$app_prodRelease(activity);
  }
}
