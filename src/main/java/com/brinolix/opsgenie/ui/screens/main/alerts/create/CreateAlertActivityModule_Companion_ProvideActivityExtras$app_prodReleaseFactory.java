/*
 * Exposes the extras Bundle of CreateAlertActivity as an injectable binding. It resolves the
 * activity through its provider and delegates to the module companion.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAlertActivityModule_Companion_ProvideActivityExtras$app_prodReleaseFactory implements Factory<Bundle> {
  private final Provider<CreateAlertActivity> activityProvider;

  public CreateAlertActivityModule_Companion_ProvideActivityExtras$app_prodReleaseFactory(
      Provider<CreateAlertActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The Bundle is obtained afresh on each call, and nothing is stored in this factory.
    return provideActivityExtras$app_prodRelease(activityProvider.get());
  }

  public static CreateAlertActivityModule_Companion_ProvideActivityExtras$app_prodReleaseFactory create(
      Provider<CreateAlertActivity> activityProvider) {
    return new CreateAlertActivityModule_Companion_ProvideActivityExtras$app_prodReleaseFactory(activityProvider);
  }

  public static Bundle provideActivityExtras$app_prodRelease(CreateAlertActivity activity) {
    // Unlike the sibling factories, this call has no checkNotNullFromProvides around it. Whatever
    // value the companion returns is passed on unchanged, without a null check.
    return CreateAlertActivityModule.Companion.provideActivityExtras$app_prodRelease(activity);
  }
}
