/*
 * Dagger factory for DashboardConfigurationProvider that delegates construction to
 * DashboardSubModule.Companion.provideDashboardConfigurationProvider. get() reads the local user
 * provider, user right manager, transition config provider and migration config provider from
 * their providers and passes them to the static method, which rejects a null result. Nothing is
 * cached here, so each get() runs the module method again.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider;
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardSubModule_Companion_ProvideDashboardConfigurationProviderFactory implements Factory<DashboardConfigurationProvider> {
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<TransitionConfigProvider> transitionConfigProvider;

  private final Provider<MigrationConfigProvider> migrationConfigProvider;

  public DashboardSubModule_Companion_ProvideDashboardConfigurationProviderFactory(
      Provider<LocalUserProvider> localUserProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    this.localUserProvider = localUserProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.transitionConfigProvider = transitionConfigProvider;
    this.migrationConfigProvider = migrationConfigProvider;
  }

  @Override
  public DashboardConfigurationProvider get() {
    // Arguments are fetched left to right, so if one provider throws, the providers after it are
    // never asked.
    return provideDashboardConfigurationProvider(localUserProvider.get(), userRightManagerProvider.get(), transitionConfigProvider.get(), migrationConfigProvider.get());
  }

  /**
   * create just wraps the four providers and calls none of them, so nothing is built until get().
   */
  public static DashboardSubModule_Companion_ProvideDashboardConfigurationProviderFactory create(
      Provider<LocalUserProvider> localUserProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<TransitionConfigProvider> transitionConfigProvider,
      Provider<MigrationConfigProvider> migrationConfigProvider) {
    return new DashboardSubModule_Companion_ProvideDashboardConfigurationProviderFactory(localUserProvider, userRightManagerProvider, transitionConfigProvider, migrationConfigProvider);
  }

  /**
   * Static form usable without providers; the four inputs pass through as given, and a null from
   * the module method makes checkNotNullFromProvides throw NullPointerException instead of
   * returning it.
   */
  public static DashboardConfigurationProvider provideDashboardConfigurationProvider(
      LocalUserProvider localUserProvider, UserRightManager userRightManager,
      TransitionConfigProvider transitionConfigProvider,
      MigrationConfigProvider migrationConfigProvider) {
    return Preconditions.checkNotNullFromProvides(DashboardSubModule.Companion.provideDashboardConfigurationProvider(localUserProvider, userRightManager, transitionConfigProvider, migrationConfigProvider));
  }
}
