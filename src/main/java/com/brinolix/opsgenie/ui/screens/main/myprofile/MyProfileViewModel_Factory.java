/*
 * Builds MyProfileViewModel instances for Dagger from five providers: a local user provider, a
 * user right manager, an analytics tracker, a transition config and a migration config. The
 * constructor and create only store the providers. get resolves each provider in argument order
 * and hands the results to newInstance, which calls the view model constructor. Because providers
 * are kept rather than values, each get call builds a new view model and resolves its dependencies
 * again at that moment.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider;
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider;

  private final Provider<TransitionConfigProvider> transitionConfigProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  public MyProfileViewModel_Factory(Provider<LocalUserProvider> localUserProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    this.localUserProvider = localUserProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.myProfileAnalyticsTrackerProvider = myProfileAnalyticsTrackerProvider;
    this.transitionConfigProvider = transitionConfigProvider;
    this.migrationConfigProvider = migrationConfigProvider;
  }

  /**
   * Reads all five providers before constructing anything; if one of them throws, no view model is
   * created and any values already fetched are dropped.
   */
  @Override
  public MyProfileViewModel get() {
    return newInstance(localUserProvider.get(), userRightManagerProvider.get(), myProfileAnalyticsTrackerProvider.get(), transitionConfigProvider.get(), migrationConfigProvider.get());
  }

  /**
   * Static entry point for Dagger wiring that only wraps the constructor.
   */
  public static MyProfileViewModel_Factory create(Provider<LocalUserProvider> localUserProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<MyProfileAnalyticsTracker> myProfileAnalyticsTrackerProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    return new MyProfileViewModel_Factory(localUserProvider, userRightManagerProvider, myProfileAnalyticsTrackerProvider, transitionConfigProvider, migrationConfigProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers; the
   * argument order must match the MyProfileViewModel constructor.
   */
  public static MyProfileViewModel newInstance(LocalUserProvider localUserProvider,
      UserRightManager userRightManager, MyProfileAnalyticsTracker myProfileAnalyticsTracker,
      TransitionConfigProvider transitionConfigProvider,
      MigrationConfigProvider migrationConfigProvider) {
    return new MyProfileViewModel(localUserProvider, userRightManager, myProfileAnalyticsTracker, transitionConfigProvider, migrationConfigProvider);
  }
}
