/*
 * Supplies a GeniebarProvider by passing the TwilioActivity from its provider to
 * TwilioActivityModule.Companion.bindActivityAsGeniebarProvider. It does this through a static
 * method that callers holding the activity can use directly.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwilioActivityModule_Companion_BindActivityAsGeniebarProviderFactory implements Factory<GeniebarProvider> {
  private final Provider<TwilioActivity> activityProvider;

  public TwilioActivityModule_Companion_BindActivityAsGeniebarProviderFactory(
      Provider<TwilioActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GeniebarProvider get() {
    // The activity is requested anew on every get(), and this factory keeps no result.
    return bindActivityAsGeniebarProvider(activityProvider.get());
  }

  public static TwilioActivityModule_Companion_BindActivityAsGeniebarProviderFactory create(
      Provider<TwilioActivity> activityProvider) {
    return new TwilioActivityModule_Companion_BindActivityAsGeniebarProviderFactory(activityProvider);
  }

  public static GeniebarProvider bindActivityAsGeniebarProvider(TwilioActivity activity) {
    // A null result from the module method becomes a NullPointerException here, instead of a null
    // dependency further on.
    return Preconditions.checkNotNullFromProvides(TwilioActivityModule.Companion.bindActivityAsGeniebarProvider(activity));
  }
}
