/*
 * Fills the injected fields of a LoginContinueWithAccountFragment in the same way as the other
 * login step fragments. Providers for the view-model factory and the anonymous tracker are held
 * from construction. On each injectMembers call, the factory is written through
 * BaseLoginFragment_MembersInjector, since the base class owns that field, and the tracker through
 * this class's static setter.
 */
package com.brinolix.opsgenie.ui.screens.login.withaccount;

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.ui.screens.login.BaseLoginFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginContinueWithAccountFragment_MembersInjector implements MembersInjector<LoginContinueWithAccountFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  public LoginContinueWithAccountFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
  }

  public static MembersInjector<LoginContinueWithAccountFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    return new LoginContinueWithAccountFragment_MembersInjector(viewModelFactoryProvider, opsgenieAnonymousTrackerProvider);
  }

  @Override
  public void injectMembers(LoginContinueWithAccountFragment instance) {
    // Both providers are read anew on every call; nothing is cached between injections.
    BaseLoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOpsgenieAnonymousTracker(instance, opsgenieAnonymousTrackerProvider.get());
  }

  public static void injectOpsgenieAnonymousTracker(LoginContinueWithAccountFragment instance,
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    // Direct field write; the static form lets the tracker be set on its own without building this
    // injector.
    instance.opsgenieAnonymousTracker = opsgenieAnonymousTracker;
  }
}
