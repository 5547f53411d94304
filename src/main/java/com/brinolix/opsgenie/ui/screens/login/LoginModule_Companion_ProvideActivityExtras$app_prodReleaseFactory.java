/*
 * Supplies a Bundle of extras taken from a LoginActivity. get() fetches the activity from its
 * provider and passes it to LoginModule.Companion.provideActivityExtras$app_prodRelease.
 */
package com.brinolix.opsgenie.ui.screens.login;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_Companion_ProvideActivityExtras$app_prodReleaseFactory implements Factory<Bundle> {
  private final Provider<LoginActivity> activityProvider;

  public LoginModule_Companion_ProvideActivityExtras$app_prodReleaseFactory(
      Provider<LoginActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // Each call reads the extras again from the activity the provider returns; no Bundle is
    // cached.
    return provideActivityExtras$app_prodRelease(activityProvider.get());
  }

  public static LoginModule_Companion_ProvideActivityExtras$app_prodReleaseFactory create(
      Provider<LoginActivity> activityProvider) {
    return new LoginModule_Companion_ProvideActivityExtras$app_prodReleaseFactory(activityProvider);
  }

  public static Bundle provideActivityExtras$app_prodRelease(LoginActivity activity) {
    // Unlike the sibling factories, this one does not wrap the result in checkNotNullFromProvides,
    // so whatever the module method returns, null included, is passed on unchanged.
    return LoginModule.Companion.provideActivityExtras$app_prodRelease(activity);
  }
}
