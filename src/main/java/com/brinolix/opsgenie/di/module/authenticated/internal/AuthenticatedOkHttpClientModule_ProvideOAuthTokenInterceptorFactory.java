/*
 * Supplies the OAuth token error-handling interceptor by holding the module instance and three
 * dependency providers, then handing construction to the module's own provideOAuthTokenInterceptor
 * method. get() resolves every provider each time it runs and passes the results to the static
 * helper. The helper lets the same construction run without a factory object, given
 * already-resolved dependencies.
 */
package com.brinolix.opsgenie.di.module.authenticated.internal;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenErrorHandler;
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenErrorHandlerInterceptor;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedOkHttpClientModule_ProvideOAuthTokenInterceptorFactory implements Factory<OAuthTokenErrorHandlerInterceptor> {
  /**
   * The module whose method builds the interceptor; the factory adds no logic of its own beyond
   * the null check.
   */
  private final AuthenticatedOkHttpClientModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<OAuthTokenErrorHandler> oAuthTokenErrorHandlerProvider;

  public AuthenticatedOkHttpClientModule_ProvideOAuthTokenInterceptorFactory(
      AuthenticatedOkHttpClientModule module, Provider<ResourceProvider> resourceProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<OAuthTokenErrorHandler> oAuthTokenErrorHandlerProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.oAuthTokenErrorHandlerProvider = oAuthTokenErrorHandlerProvider;
  }

  @Override
  public OAuthTokenErrorHandlerInterceptor get() {
    // Providers are asked again on each call, so whether the logger, resources and handler are
    // shared or new depends on how those providers are bound.
    return provideOAuthTokenInterceptor(module, resourceProvider.get(), errorEventLoggerProvider.get(), oAuthTokenErrorHandlerProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get() is called.
   */
  public static AuthenticatedOkHttpClientModule_ProvideOAuthTokenInterceptorFactory create(
      AuthenticatedOkHttpClientModule module, Provider<ResourceProvider> resourceProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<OAuthTokenErrorHandler> oAuthTokenErrorHandlerProvider) {
    return new AuthenticatedOkHttpClientModule_ProvideOAuthTokenInterceptorFactory(module, resourceProvider, errorEventLoggerProvider, oAuthTokenErrorHandlerProvider);
  }

  public static OAuthTokenErrorHandlerInterceptor provideOAuthTokenInterceptor(
      AuthenticatedOkHttpClientModule instance, ResourceProvider resourceProvider,
      ErrorEventLogger errorEventLogger, OAuthTokenErrorHandler oAuthTokenErrorHandler) {
    // checkNotNullFromProvides throws if the module method returns null, so a null interceptor
    // fails here instead of being injected into the client.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthTokenInterceptor(resourceProvider, errorEventLogger, oAuthTokenErrorHandler));
  }
}
