/*
 * Fills the injected fields of a LoginEnterCustomerFragment. Two providers are kept from the
 * constructor or create, and each injectMembers call reads both once. The view-model factory is
 * set through BaseLoginFragment_MembersInjector, because that field belongs to the shared login
 * fragment base; the tracker is set by this class's own static setter.
 */
package com.brinolix.opsgenie.ui.screens.login.entercustomer;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginEnterCustomerFragment_MembersInjector implements MembersInjector<LoginEnterCustomerFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  public LoginEnterCustomerFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
  }

  public static MembersInjector<LoginEnterCustomerFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    return new LoginEnterCustomerFragment_MembersInjector(viewModelFactoryProvider, opsgenieAnonymousTrackerProvider);
  }

  @Override
  public void injectMembers(LoginEnterCustomerFragment instance) {
    // The factory goes in through the base class's setter, the same call the other login step
    // injectors use.
    BaseLoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOpsgenieAnonymousTracker(instance, opsgenieAnonymousTrackerProvider.get());
  }

  public static void injectOpsgenieAnonymousTracker(LoginEnterCustomerFragment instance,
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    // A direct field write, so the fragment's field must be reachable from this package; a null
    // from the provider is stored as it is.
    instance.opsgenieAnonymousTracker = opsgenieAnonymousTracker;
  }
}
