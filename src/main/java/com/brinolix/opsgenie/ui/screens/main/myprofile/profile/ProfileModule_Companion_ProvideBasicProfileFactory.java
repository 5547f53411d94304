/*
 * Supplies a BasicProfile on each get call by passing the ProfileFragment from its Provider to
 * ProfileModule.Companion.provideBasicProfile, with no caching here.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_Companion_ProvideBasicProfileFactory implements Factory<BasicProfile> {
  private final Provider<ProfileFragment> profileFragmentProvider;

  public ProfileModule_Companion_ProvideBasicProfileFactory(
      Provider<ProfileFragment> profileFragmentProvider) {
    this.profileFragmentProvider = profileFragmentProvider;
  }

  @Override
  public BasicProfile get() {
    return provideBasicProfile(profileFragmentProvider.get());
  }

  public static ProfileModule_Companion_ProvideBasicProfileFactory create(
      Provider<ProfileFragment> profileFragmentProvider) {
    return new ProfileModule_Companion_ProvideBasicProfileFactory(profileFragmentProvider);
  }

  public static BasicProfile provideBasicProfile(ProfileFragment fragment) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get never
    // receive a null BasicProfile.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideBasicProfile(fragment));
  }
}
