/*
 * Builds ProfileViewModel instances from five Providers, one for each constructor argument. get
 * pulls a value from every Provider and hands them to newInstance, which calls the constructor.
 * create is a static entry point that does the same as the public constructor. Nothing is cached,
 * so each get yields a new view model, while whether its dependencies are shared is up to the
 * Providers.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.user.GetUserInfoInteractor;
import com.brinolix.opsgenie.ui.screens.login.common.AnonymousLoginAnalyticTracker;
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics.ProfileAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<BasicProfile> basicProfileProvider;

  private final Provider<GetUserInfoInteractor> userInfoInteractorProvider;

  private final Provider<ProfileAnalyticsTracker> profileAnalyticsTrackerProvider;

  private final Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public ProfileViewModel_Factory(Provider<BasicProfile> basicProfileProvider,
      Provider<GetUserInfoInteractor> userInfoInteractorProvider,
      Provider<ProfileAnalyticsTracker> profileAnalyticsTrackerProvider,
      Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.basicProfileProvider = basicProfileProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.profileAnalyticsTrackerProvider = profileAnalyticsTrackerProvider;
    this.anonymousLoginAnalyticTrackerProvider = anonymousLoginAnalyticTrackerProvider;
    this.geniebarProvider = geniebarProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Arguments are fetched in constructor order: basic profile, user-info interactor, profile
    // analytics tracker, anonymous-login tracker, geniebar provider. Adding a constructor
    // parameter means adding a field, a parameter to both the constructor and create, and an entry
    // here in the same position.
    return newInstance(basicProfileProvider.get(), userInfoInteractorProvider.get(), profileAnalyticsTrackerProvider.get(), anonymousLoginAnalyticTrackerProvider.get(), geniebarProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<BasicProfile> basicProfileProvider,
      Provider<GetUserInfoInteractor> userInfoInteractorProvider,
      Provider<ProfileAnalyticsTracker> profileAnalyticsTrackerProvider,
      Provider<AnonymousLoginAnalyticTracker> anonymousLoginAnalyticTrackerProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new ProfileViewModel_Factory(basicProfileProvider, userInfoInteractorProvider, profileAnalyticsTrackerProvider, anonymousLoginAnalyticTrackerProvider, geniebarProvider);
  }

  /**
   * Static, so callers holding resolved dependencies can build the view model without any
   * Provider. It adds no checks of its own, so null arguments reach the constructor as given.
   */
  public static ProfileViewModel newInstance(BasicProfile basicProfile,
      GetUserInfoInteractor userInfoInteractor, ProfileAnalyticsTracker profileAnalyticsTracker,
      AnonymousLoginAnalyticTracker anonymousLoginAnalyticTracker, GeniebarProvider geniebarProvider) {
    return new ProfileViewModel(basicProfile, userInfoInteractor, profileAnalyticsTracker, anonymousLoginAnalyticTracker, geniebarProvider);
  }
}
