/*
 * Fills the three injected fields of a LoginEnterEmailFragment. It keeps providers for the
 * view-model factory, the anonymous tracker and a ResourceProvider, and injectMembers reads each
 * one once per call. The factory goes through BaseLoginFragment_MembersInjector because the shared
 * base owns that field, while the tracker and resource provider are written by static setters
 * here. This fragment alone among the login steps shown gets a ResourceProvider.
 */
package com.brinolix.opsgenie.ui.screens.login.enteremail;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment_MembersInjector;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginEnterEmailFragment_MembersInjector implements MembersInjector<LoginEnterEmailFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  /**
   * Named without the usual Provider suffix, but it is still a Provider of ResourceProvider, read
   * fresh in each injectMembers call.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public LoginEnterEmailFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<LoginEnterEmailFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new LoginEnterEmailFragment_MembersInjector(viewModelFactoryProvider, opsgenieAnonymousTrackerProvider, resourceProvider);
  }

  @Override
  public void injectMembers(LoginEnterEmailFragment instance) {
    // The base-class field is set first, then the two fields declared on this fragment.
    BaseLoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOpsgenieAnonymousTracker(instance, opsgenieAnonymousTrackerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectOpsgenieAnonymousTracker(LoginEnterEmailFragment instance,
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    instance.opsgenieAnonymousTracker = opsgenieAnonymousTracker;
  }

  public static void injectResourceProvider(LoginEnterEmailFragment instance,
      ResourceProvider resourceProvider) {
    // Writes the field directly with no null check, so the field must be visible from this
    // package.
    instance.resourceProvider = resourceProvider;
  }
}
