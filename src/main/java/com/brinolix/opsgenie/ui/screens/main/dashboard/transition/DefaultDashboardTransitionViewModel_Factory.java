/*
 * Builds DefaultDashboardTransitionViewModel instances for Dagger from two providers: one for the
 * local user source and one for the Android PackageManager. create wraps the providers once. Each
 * later get call pulls a value from each provider and hands both to newInstance, which calls the
 * view model constructor directly.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.transition;

import android.content.pm.PackageManager;

import com.brinolix.opsgenie.authentication.LocalUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDashboardTransitionViewModel_Factory implements Factory<DefaultDashboardTransitionViewModel> {
  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public DefaultDashboardTransitionViewModel_Factory(Provider<LocalUserProvider> localUserProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.localUserProvider = localUserProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  /**
   * Both providers are resolved on every call, in constructor-argument order, so whether
   * dependency objects are shared between view models depends on how those providers are scoped.
   */
  @Override
  public DefaultDashboardTransitionViewModel get() {
    return newInstance(localUserProvider.get(), packageManagerProvider.get());
  }

  public static DefaultDashboardTransitionViewModel_Factory create(
      Provider<LocalUserProvider> localUserProvider, Provider<PackageManager> packageManagerProvider) {
    return new DefaultDashboardTransitionViewModel_Factory(localUserProvider, packageManagerProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold both dependencies.
   */
  public static DefaultDashboardTransitionViewModel newInstance(LocalUserProvider localUserProvider,
      PackageManager packageManager) {
    return new DefaultDashboardTransitionViewModel(localUserProvider, packageManager);
  }
}
