/*
 * Fills four fields of a LoginActivity from providers stored at construction: the authentication
 * API, a SavedStateViewModelFactory, a DispatchingAndroidInjector, and an anonymous tracker.
 * injectMembers asks each provider for a value and passes it to a matching static setter. The
 * setters write the fields directly and can be called on their own with ready values.
 */
package com.brinolix.opsgenie.ui.screens.login;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  /**
   * The dispatching injector is a dagger.android type. It holds injector factories keyed by class,
   * and the activity uses it to inject objects it hosts, such as its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  public LoginActivity_MembersInjector(Provider<AuthApi> authApiProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    this.authApiProvider = authApiProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<AuthApi> authApiProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    return new LoginActivity_MembersInjector(authApiProvider, viewModelFactoryProvider, androidInjectorProvider, opsgenieAnonymousTrackerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The fields are set in a fixed order: auth API, view model factory, android injector,
    // tracker. Each provider is asked exactly once per call, and a throwing provider leaves the
    // fields after it unset.
    injectAuthApi(instance, authApiProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectOpsgenieAnonymousTracker(instance, opsgenieAnonymousTrackerProvider.get());
  }

  public static void injectAuthApi(LoginActivity instance, AuthApi authApi) {
    instance.authApi = authApi;
  }

  public static void injectViewModelFactory(LoginActivity instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(LoginActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // This field must be set before the activity serves it as the injector for its fragments.
    // Otherwise those fragments have nothing to dispatch to.
    instance.androidInjector = androidInjector;
  }

  public static void injectOpsgenieAnonymousTracker(LoginActivity instance,
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    // Like the other setters, this is a plain field assignment, so the field must stay non-private
    // and reachable from this package.
    instance.opsgenieAnonymousTracker = opsgenieAnonymousTracker;
  }
}
