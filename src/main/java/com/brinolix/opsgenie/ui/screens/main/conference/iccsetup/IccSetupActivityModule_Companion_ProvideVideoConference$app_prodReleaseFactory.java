/*
 * Supplies the VideoConference for the setup flow by passing the IccSetupActivity from the held
 * provider to the module's companion method. The initial-state factory and the view-model factory
 * in this package both take a VideoConference provider.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup;

import com.brinolix.opsgenie.domain.model.VideoConference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IccSetupActivityModule_Companion_ProvideVideoConference$app_prodReleaseFactory
    implements Factory<VideoConference> {
  private final Provider<IccSetupActivity> activityProvider;

  public IccSetupActivityModule_Companion_ProvideVideoConference$app_prodReleaseFactory(
      Provider<IccSetupActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VideoConference get() {
    return provideVideoConference$app_prodRelease(activityProvider.get());
  }

  public static IccSetupActivityModule_Companion_ProvideVideoConference$app_prodReleaseFactory create(
      Provider<IccSetupActivity> activityProvider) {
    return new IccSetupActivityModule_Companion_ProvideVideoConference$app_prodReleaseFactory(activityProvider);
  }

  public static VideoConference provideVideoConference$app_prodRelease(IccSetupActivity activity) {
    // No null check is applied. Whatever the companion method returns, null included, is passed on
    // unchanged.
    return IccSetupActivityModule.Companion.provideVideoConference$app_prodRelease(activity);
  }
}
