/*
 * Supplies the OkHttpClient built before sign-in by resolving the params interceptor, the error
 * handler interceptor and the CookieManager, then passing them to
 * OkHttpClientModule.provideOkHttpClient. That method adds the error handler before the params
 * interceptor and uses the CookieManager's jar. Through that jar, OkHttp stores cookies from
 * responses and attaches them to later requests.
 */
package com.brinolix.opsgenie.di.module.app.internal;

import com.brinolix.opsgenie.data.remote.interceptor.DefaultErrorHandlerInterceptor;
import com.brinolix.opsgenie.data.remote.interceptor.DefaultParamsInterceptor;
import com.brinolix.opsgenie.domain.manager.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<DefaultParamsInterceptor> defaultParamsInterceptorProvider;

  private final Provider<DefaultErrorHandlerInterceptor> errorHandlerInterceptorProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  public OkHttpClientModule_ProvideOkHttpClientFactory(OkHttpClientModule module,
      Provider<DefaultParamsInterceptor> defaultParamsInterceptorProvider,
      Provider<DefaultErrorHandlerInterceptor> errorHandlerInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.module = module;
    this.defaultParamsInterceptorProvider = defaultParamsInterceptorProvider;
    this.errorHandlerInterceptorProvider = errorHandlerInterceptorProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The params interceptor is resolved first but added second inside the module method; the
    // order in which providers are resolved does not set the order of the chain.
    return provideOkHttpClient(module, defaultParamsInterceptorProvider.get(), errorHandlerInterceptorProvider.get(), cookieManagerProvider.get());
  }

  public static OkHttpClientModule_ProvideOkHttpClientFactory create(OkHttpClientModule module,
      Provider<DefaultParamsInterceptor> defaultParamsInterceptorProvider,
      Provider<DefaultErrorHandlerInterceptor> errorHandlerInterceptorProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module, defaultParamsInterceptorProvider, errorHandlerInterceptorProvider, cookieManagerProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpClientModule instance,
      DefaultParamsInterceptor defaultParamsInterceptor,
      DefaultErrorHandlerInterceptor errorHandlerInterceptor, CookieManager cookieManager) {
    // A null client from the module method throws here. Otherwise each call builds a separate
    // OkHttpClient with its own connection pool, so the @Singleton binding is what keeps a single
    // one.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(defaultParamsInterceptor, errorHandlerInterceptor, cookieManager));
  }
}
