/*
 * Supplies DefaultErrorHandlerInterceptor by handing the ResourceProvider from its provider to
 * OkHttpClientModule.provideErrorHandlerInterceptor, which pairs it with the app-wide
 * ErrorEventLogger. The OkHttpClient factory later places the resulting interceptor first in the
 * chain.
 */
package com.brinolix.opsgenie.di.module.app.internal;

import com.brinolix.opsgenie.data.remote.interceptor.DefaultErrorHandlerInterceptor;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OkHttpClientModule_ProvideErrorHandlerInterceptorFactory implements Factory<DefaultErrorHandlerInterceptor> {
  private final OkHttpClientModule module;

  /**
   * Unlike the other provider fields, this name drops the Provider suffix, so
   * resourceProvider.get() returns the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public OkHttpClientModule_ProvideErrorHandlerInterceptorFactory(OkHttpClientModule module,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DefaultErrorHandlerInterceptor get() {
    return provideErrorHandlerInterceptor(module, resourceProvider.get());
  }

  public static OkHttpClientModule_ProvideErrorHandlerInterceptorFactory create(
      OkHttpClientModule module, Provider<ResourceProvider> resourceProvider) {
    return new OkHttpClientModule_ProvideErrorHandlerInterceptorFactory(module, resourceProvider);
  }

  public static DefaultErrorHandlerInterceptor provideErrorHandlerInterceptor(
      OkHttpClientModule instance, ResourceProvider resourceProvider) {
    // A null from the module method fails here with an exception, not later inside the client.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandlerInterceptor(resourceProvider));
  }
}
