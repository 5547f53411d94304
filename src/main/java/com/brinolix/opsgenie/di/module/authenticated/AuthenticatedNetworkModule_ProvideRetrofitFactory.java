/*
 * Produces the authenticated Retrofit. It resolves ten inputs from their providers and hands them,
 * with the module, to AuthenticatedNetworkModule.provideRetrofit. The inputs are an OkHttpClient,
 * an existing Retrofit, the auth API, an account, OAuth state and error-handling objects, and
 * three interceptors. Construction only stores the providers, and nothing is resolved until get()
 * runs. The static provideRetrofit is the single place the module method is called, so get() and
 * any direct caller with ready arguments pass through the same null check.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.brinolix.opsgenie.authentication.OAuthStateStore;
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.data.remote.interceptor.AuthenticatedErrorHandlerInterceptor;
import com.brinolix.opsgenie.data.remote.interceptor.AuthenticatedParamsInterceptor;
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenErrorHandler;
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenErrorHandlerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthenticatedNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * The module whose provideRetrofit builds the result. It is held directly rather than through a
   * provider, so the same module object serves every get().
   */
  private final AuthenticatedNetworkModule module;

  private final Provider<Account> accountProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthApi> authApiProvider;

  /**
   * A Retrofit taken as an input to producing the returned one. Like the other inputs, it is
   * resolved again on every get().
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<OAuthStateStore> oAuthStateStoreProvider;

  private final Provider<OAuthTokenErrorHandler> oAuthTokenErrorHandlerProvider;

  private final Provider<AuthenticatedParamsInterceptor> authenticatedParamsInterceptorProvider;

  private final Provider<OAuthTokenErrorHandlerInterceptor> oAuthTokenErrorHandlerInterceptorProvider;

  private final Provider<AuthenticatedErrorHandlerInterceptor> authenticatedErrorHandlerInterceptorProvider;

  /**
   * Stores the providers without calling any of them, so creating the factory triggers none of the
   * dependencies.
   */
  public AuthenticatedNetworkModule_ProvideRetrofitFactory(AuthenticatedNetworkModule module,
      Provider<Account> accountProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthApi> authApiProvider, Provider<Retrofit> retrofitProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<OAuthStateStore> oAuthStateStoreProvider,
      Provider<OAuthTokenErrorHandler> oAuthTokenErrorHandlerProvider,
      Provider<AuthenticatedParamsInterceptor> authenticatedParamsInterceptorProvider,
      Provider<OAuthTokenErrorHandlerInterceptor> oAuthTokenErrorHandlerInterceptorProvider,
      Provider<AuthenticatedErrorHandlerInterceptor> authenticatedErrorHandlerInterceptorProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authApiProvider = authApiProvider;
    this.retrofitProvider = retrofitProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.oAuthStateStoreProvider = oAuthStateStoreProvider;
    this.oAuthTokenErrorHandlerProvider = oAuthTokenErrorHandlerProvider;
    this.authenticatedParamsInterceptorProvider = authenticatedParamsInterceptorProvider;
    this.oAuthTokenErrorHandlerInterceptorProvider = oAuthTokenErrorHandlerInterceptorProvider;
    this.authenticatedErrorHandlerInterceptorProvider = authenticatedErrorHandlerInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all ten providers again, left to right in argument order. An unscoped
    // provider therefore yields a new object per call. The assembled arguments then go through the
    // static provideRetrofit below.
    return provideRetrofit(module, accountProvider.get(), okHttpClientProvider.get(), authApiProvider.get(), retrofitProvider.get(), errorEventLoggerProvider.get(), oAuthStateStoreProvider.get(), oAuthTokenErrorHandlerProvider.get(), authenticatedParamsInterceptorProvider.get(), oAuthTokenErrorHandlerInterceptorProvider.get(), authenticatedErrorHandlerInterceptorProvider.get());
  }

  /**
   * Static entry that only wraps the providers; no provider is called here.
   */
  public static AuthenticatedNetworkModule_ProvideRetrofitFactory create(
      AuthenticatedNetworkModule module, Provider<Account> accountProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AuthApi> authApiProvider,
      Provider<Retrofit> retrofitProvider, Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<OAuthStateStore> oAuthStateStoreProvider,
      Provider<OAuthTokenErrorHandler> oAuthTokenErrorHandlerProvider,
      Provider<AuthenticatedParamsInterceptor> authenticatedParamsInterceptorProvider,
      Provider<OAuthTokenErrorHandlerInterceptor> oAuthTokenErrorHandlerInterceptorProvider,
      Provider<AuthenticatedErrorHandlerInterceptor> authenticatedErrorHandlerInterceptorProvider) {
    return new AuthenticatedNetworkModule_ProvideRetrofitFactory(module, accountProvider, okHttpClientProvider, authApiProvider, retrofitProvider, errorEventLoggerProvider, oAuthStateStoreProvider, oAuthTokenErrorHandlerProvider, authenticatedParamsInterceptorProvider, oAuthTokenErrorHandlerInterceptorProvider, authenticatedErrorHandlerInterceptorProvider);
  }

  public static Retrofit provideRetrofit(AuthenticatedNetworkModule instance, Account account,
      OkHttpClient okHttpClient, AuthApi authApi, Retrofit retrofit,
      ErrorEventLogger errorEventLogger, OAuthStateStore oAuthStateStore,
      OAuthTokenErrorHandler oAuthTokenErrorHandler,
      AuthenticatedParamsInterceptor authenticatedParamsInterceptor,
      OAuthTokenErrorHandlerInterceptor oAuthTokenErrorHandlerInterceptor,
      AuthenticatedErrorHandlerInterceptor authenticatedErrorHandlerInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(account, okHttpClient, authApi, retrofit, errorEventLogger, oAuthStateStore, oAuthTokenErrorHandler, authenticatedParamsInterceptor, oAuthTokenErrorHandlerInterceptor, authenticatedErrorHandlerInterceptor));
  }
}
