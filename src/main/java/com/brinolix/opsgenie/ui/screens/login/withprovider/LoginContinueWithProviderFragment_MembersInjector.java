/*
 * Fills the injected fields of a LoginContinueWithProviderFragment. The two stored providers are
 * read once per injectMembers call. The view-model factory lands through
 * BaseLoginFragment_MembersInjector, the setter for the shared login fragment base, and the
 * tracker through the static setter here. The order and the pair of fields match the other login
 * step injectors.
 */
package com.brinolix.opsgenie.ui.screens.login.withprovider;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginContinueWithProviderFragment_MembersInjector implements MembersInjector<LoginContinueWithProviderFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  public LoginContinueWithProviderFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
  }

  public static MembersInjector<LoginContinueWithProviderFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    return new LoginContinueWithProviderFragment_MembersInjector(viewModelFactoryProvider, opsgenieAnonymousTrackerProvider);
  }

  @Override
  public void injectMembers(LoginContinueWithProviderFragment instance) {
    // The factory field sits on the base class, so its setter lives with the base injector rather
    // than here.
    BaseLoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOpsgenieAnonymousTracker(instance, opsgenieAnonymousTrackerProvider.get());
  }

  public static void injectOpsgenieAnonymousTracker(LoginContinueWithProviderFragment instance,
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    // Writes the field directly, which needs it to be visible from this package; no null check is
    // made.
    instance.opsgenieAnonymousTracker = opsgenieAnonymousTracker;
  }
}
