/*
 * Supplies the starting IccSetupState by handing a VideoConference, taken from the held provider,
 * to the module's companion method. The state is therefore built from the conference and not from
 * the activity directly.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup;

import com.brinolix.opsgenie.domain.model.VideoConference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IccSetupActivityModule_Companion_ProvideInitialState$app_prodReleaseFactory
    implements Factory<IccSetupState> {
  private final Provider<VideoConference> videoConferenceProvider;

  public IccSetupActivityModule_Companion_ProvideInitialState$app_prodReleaseFactory(
      Provider<VideoConference> videoConferenceProvider) {
    this.videoConferenceProvider = videoConferenceProvider;
  }

  @Override
  public IccSetupState get() {
    // Each call asks the provider for the conference again and builds a new state from it.
    return provideInitialState$app_prodRelease(videoConferenceProvider.get());
  }

  public static IccSetupActivityModule_Companion_ProvideInitialState$app_prodReleaseFactory create(
      Provider<VideoConference> videoConferenceProvider) {
    return new IccSetupActivityModule_Companion_ProvideInitialState$app_prodReleaseFactory(videoConferenceProvider);
  }

  public static IccSetupState provideInitialState$app_prodRelease(VideoConference videoConference) {
    // A null state from the companion method raises a NullPointerException here instead of being
    // handed on to whatever requests an IccSetupState.
    return Preconditions.checkNotNullFromProvides(IccSetupActivityModule.Companion.provideInitialState$app_prodRelease(videoConference));
  }
}
