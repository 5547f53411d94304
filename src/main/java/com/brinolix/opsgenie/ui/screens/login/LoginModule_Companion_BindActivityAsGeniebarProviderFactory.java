/*
 * Exposes a LoginActivity as the GeniebarProvider binding. get() fetches the activity from its
 * provider and passes it to LoginModule.Companion.bindActivityAsGeniebarProvider. The static
 * method lets callers that already hold the activity skip the provider.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_Companion_BindActivityAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<LoginActivity> activityProvider;

  public LoginModule_Companion_BindActivityAsGeniebarProviderFactory(
      Provider<LoginActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GeniebarProvider get() {
    // The activity is fetched on every call, so nothing here outlives the provider's answer.
    return bindActivityAsGeniebarProvider(activityProvider.get());
  }

  public static LoginModule_Companion_BindActivityAsGeniebarProviderFactory create(
      Provider<LoginActivity> activityProvider) {
    return new LoginModule_Companion_BindActivityAsGeniebarProviderFactory(activityProvider);
  }

  public static GeniebarProvider bindActivityAsGeniebarProvider(LoginActivity activity) {
    // A null return from the module method becomes a NullPointerException here, so consumers never
    // see a null GeniebarProvider.
    return Preconditions.checkNotNullFromProvides(LoginModule.Companion.bindActivityAsGeniebarProvider(activity));
  }
}
