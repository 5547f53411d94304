/*
 * Supplies the AuthenticatedErrorHandlerInterceptor. It resolves six inputs (an AccountProvider, a
 * ResourceProvider, an AuthenticationDelegate, a LoginInteractor, an ErrorEventLogger and a
 * UserRealmStore) and passes them to the module's provideAuthenticatedErrorHandlerInterceptor. The
 * interceptor receives an AccountProvider rather than a resolved Account, unlike the params
 * interceptor factory, which takes an Account. Providers are stored at construction and called
 * only in get(), and the result is null-checked before it is handed out.
 */
package com.brinolix.opsgenie.di.module.authenticated.internal;

import com.brinolix.opsgenie.authentication.AuthenticationDelegate;
import com.brinolix.opsgenie.authentication.UserRealmStore;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.data.remote.interceptor.AuthenticatedErrorHandlerInterceptor;
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedOkHttpClientModule_ProvideAuthenticatedErrorHandlerInterceptorFactory implements Factory<AuthenticatedErrorHandlerInterceptor> {
  private final AuthenticatedOkHttpClientModule module;

  /**
   * Yields an AccountProvider object, not an Account. The field name follows that type rather than
   * the naming pattern of the other provider fields.
   */
  private final Provider<AccountProvider> accountProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<UserRealmStore> userRealmStoreProvider;

  /**
   * Only stores the providers, so building the factory creates no LoginInteractor or any other
   * dependency.
   */
  public AuthenticatedOkHttpClientModule_ProvideAuthenticatedErrorHandlerInterceptorFactory(
      AuthenticatedOkHttpClientModule module, Provider<AccountProvider> accountProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<UserRealmStore> userRealmStoreProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.resourceProvider = resourceProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.userRealmStoreProvider = userRealmStoreProvider;
  }

  @Override
  public AuthenticatedErrorHandlerInterceptor get() {
    // Resolves all six providers on each call, in argument order. If the LoginInteractor or
    // delegate bindings are unscoped, for example, each interceptor built gets its own instances.
    return provideAuthenticatedErrorHandlerInterceptor(module, accountProvider.get(), resourceProvider.get(), authenticationDelegateProvider.get(), loginInteractorProvider.get(), errorEventLoggerProvider.get(), userRealmStoreProvider.get());
  }

  /**
   * Static wrapper around the constructor; no provider is resolved.
   */
  public static AuthenticatedOkHttpClientModule_ProvideAuthenticatedErrorHandlerInterceptorFactory create(
      AuthenticatedOkHttpClientModule module, Provider<AccountProvider> accountProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<UserRealmStore> userRealmStoreProvider) {
    return new AuthenticatedOkHttpClientModule_ProvideAuthenticatedErrorHandlerInterceptorFactory(module, accountProvider, resourceProvider, authenticationDelegateProvider, loginInteractorProvider, errorEventLoggerProvider, userRealmStoreProvider);
  }

  public static AuthenticatedErrorHandlerInterceptor provideAuthenticatedErrorHandlerInterceptor(
      AuthenticatedOkHttpClientModule instance, AccountProvider accountProvider,
      ResourceProvider resourceProvider, AuthenticationDelegate authenticationDelegate,
      LoginInteractor loginInteractor, ErrorEventLogger errorEventLogger,
      UserRealmStore userRealmStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never returns a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedErrorHandlerInterceptor(accountProvider, resourceProvider, authenticationDelegate, loginInteractor, errorEventLogger, userRealmStore));
  }
}
