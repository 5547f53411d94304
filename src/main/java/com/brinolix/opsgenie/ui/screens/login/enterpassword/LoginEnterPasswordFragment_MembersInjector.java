/*
 * Fills the injected fields of a LoginEnterPasswordFragment. The constructor or create stores
 * providers for the view-model factory and the anonymous tracker. Each injectMembers call reads
 * both: the factory is written through BaseLoginFragment_MembersInjector, which owns the field of
 * the shared base, and the tracker through the static setter below.
 */
package com.brinolix.opsgenie.ui.screens.login.enterpassword;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginEnterPasswordFragment_MembersInjector implements MembersInjector<LoginEnterPasswordFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  public LoginEnterPasswordFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
  }

  public static MembersInjector<LoginEnterPasswordFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    return new LoginEnterPasswordFragment_MembersInjector(viewModelFactoryProvider, opsgenieAnonymousTrackerProvider);
  }

  @Override
  public void injectMembers(LoginEnterPasswordFragment instance) {
    // Using the base class's setter keeps one place that writes the factory field for all login
    // step fragments.
    BaseLoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOpsgenieAnonymousTracker(instance, opsgenieAnonymousTrackerProvider.get());
  }

  public static void injectOpsgenieAnonymousTracker(LoginEnterPasswordFragment instance,
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    // Plain field assignment, so it needs a field visible from this package and stores whatever it
    // is given, null included.
    instance.opsgenieAnonymousTracker = opsgenieAnonymousTracker;
  }
}
