/*
 * Supplies a Bundle to the graph by passing the IccSetupActivity from the held provider to the
 * module's companion method, which derives the extras from it.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IccSetupActivityModule_Companion_ProvideActivityExtras$app_prodReleaseFactory
    implements Factory<Bundle> {
  private final Provider<IccSetupActivity> activityProvider;

  public IccSetupActivityModule_Companion_ProvideActivityExtras$app_prodReleaseFactory(
      Provider<IccSetupActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityExtras$app_prodRelease(activityProvider.get());
  }

  public static IccSetupActivityModule_Companion_ProvideActivityExtras$app_prodReleaseFactory create(
      Provider<IccSetupActivity> activityProvider) {
    return new IccSetupActivityModule_Companion_ProvideActivityExtras$app_prodReleaseFactory(activityProvider);
  }

  public static Bundle provideActivityExtras$app_prodRelease(IccSetupActivity activity) {
    // Unlike the initial-state and geniebar factories, this result is returned without
    // checkNotNullFromProvides, so a null Bundle passes straight through to the consumer.
    return IccSetupActivityModule.Companion.provideActivityExtras$app_prodRelease(activity);
  }
}
