/*
 * Provides a FullScreenActivityManager by handing the TwilioActivity from its provider to
 * TwilioActivityModule.Companion.provideFullScreenActivityManager. get() fetches the activity on
 * each call and goes through the static method, which also serves callers that already have the
 * activity.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio;

import com.brinolix.opsgenie.ui.screens.main.conference.util.FullScreenActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwilioActivityModule_Companion_ProvideFullScreenActivityManagerFactory implements Factory<FullScreenActivityManager> {
  private final Provider<TwilioActivity> twilioActivityProvider;

  public TwilioActivityModule_Companion_ProvideFullScreenActivityManagerFactory(
      Provider<TwilioActivity> twilioActivityProvider) {
    this.twilioActivityProvider = twilioActivityProvider;
  }

  @Override
  public FullScreenActivityManager get() {
    // Nothing is cached here; each call goes back to the module method.
    return provideFullScreenActivityManager(twilioActivityProvider.get());
  }

  public static TwilioActivityModule_Companion_ProvideFullScreenActivityManagerFactory create(
      Provider<TwilioActivity> twilioActivityProvider) {
    return new TwilioActivityModule_Companion_ProvideFullScreenActivityManagerFactory(twilioActivityProvider);
  }

  public static FullScreenActivityManager provideFullScreenActivityManager(
      TwilioActivity twilioActivity) {
    // Throws a NullPointerException if the module returns null, so no null manager is handed out
    // from here.
    return Preconditions.checkNotNullFromProvides(TwilioActivityModule.Companion.provideFullScreenActivityManager(twilioActivity));
  }
}
