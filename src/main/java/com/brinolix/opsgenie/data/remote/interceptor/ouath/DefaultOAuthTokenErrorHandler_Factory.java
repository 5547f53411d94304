/*
 * Assembles DefaultOAuthTokenErrorHandler from five dependencies: the account, a scheduler passed
 * in as the main scheduler, the resource provider, a Lifecycle and the authentication delegate.
 * The constructor just stores one provider per dependency. get() resolves all five in the
 * handler's constructor order and passes them to newInstance, which invokes that constructor.
 * create() is the static way to build this factory from the same five providers.
 */
package com.brinolix.opsgenie.data.remote.interceptor.ouath;

import androidx.lifecycle.Lifecycle;

import com.brinolix.opsgenie.authentication.AuthenticationDelegate;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultOAuthTokenErrorHandler_Factory implements Factory<DefaultOAuthTokenErrorHandler> {
  private final Provider<Account> accountProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public DefaultOAuthTokenErrorHandler_Factory(Provider<Account> accountProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<Lifecycle> lifecycleProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    this.accountProvider = accountProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.resourceProvider = resourceProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  @Override
  public DefaultOAuthTokenErrorHandler get() {
    // Providers are resolved left to right on every call with no caching. If one throws, the later
    // providers are never queried and no handler is built.
    return newInstance(accountProvider.get(), mainSchedulerProvider.get(), resourceProvider.get(), lifecycleProvider.get(), authenticationDelegateProvider.get());
  }

  public static DefaultOAuthTokenErrorHandler_Factory create(Provider<Account> accountProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<Lifecycle> lifecycleProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    return new DefaultOAuthTokenErrorHandler_Factory(accountProvider, mainSchedulerProvider, resourceProvider, lifecycleProvider, authenticationDelegateProvider);
  }

  /**
   * Takes already resolved values, so a handler can be built directly without any providers. The
   * parameter order mirrors the handler's constructor.
   */
  public static DefaultOAuthTokenErrorHandler newInstance(Account account,
      Scheduler mainScheduler, ResourceProvider resourceProvider, Lifecycle lifecycle,
      AuthenticationDelegate authenticationDelegate) {
    return new DefaultOAuthTokenErrorHandler(account, mainScheduler, resourceProvider, lifecycle, authenticationDelegate);
  }
}
