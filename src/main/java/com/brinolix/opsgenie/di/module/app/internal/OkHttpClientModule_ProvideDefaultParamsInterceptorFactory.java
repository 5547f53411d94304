/*
 * Supplies DefaultParamsInterceptor through OkHttpClientModule.provideDefaultParamsInterceptor,
 * which takes no inputs; the OkHttpClient factory receives the result through a provider.
 */
package com.brinolix.opsgenie.di.module.app.internal;

import com.brinolix.opsgenie.data.remote.interceptor.DefaultParamsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientModule_ProvideDefaultParamsInterceptorFactory implements Factory<DefaultParamsInterceptor> {
  private final OkHttpClientModule module;

  public OkHttpClientModule_ProvideDefaultParamsInterceptorFactory(OkHttpClientModule module) {
    this.module = module;
  }

  @Override
  public DefaultParamsInterceptor get() {
    return provideDefaultParamsInterceptor(module);
  }

  public static OkHttpClientModule_ProvideDefaultParamsInterceptorFactory create(
      OkHttpClientModule module) {
    return new OkHttpClientModule_ProvideDefaultParamsInterceptorFactory(module);
  }

  public static DefaultParamsInterceptor provideDefaultParamsInterceptor(
      OkHttpClientModule instance) {
    // The module calls the no-argument constructor on each call, so sharing one interceptor comes
    // from the @Singleton binding and not from this method; a null result is rejected.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultParamsInterceptor());
  }
}
