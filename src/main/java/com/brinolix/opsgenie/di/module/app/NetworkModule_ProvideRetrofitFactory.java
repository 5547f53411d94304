/*
 * Supplies the Retrofit binding from NetworkModule by combining an OkHttpClient and a
 * ResourceProvider. get() resolves both providers in that order on each call and forwards them to
 * the static provideRetrofit. That helper wraps the module call in a null check, so a null
 * Retrofit throws at injection time. The client comes from a provider, so its configuration is
 * decided wherever that binding is defined, not here.
 */
package com.brinolix.opsgenie.di.module.app;

import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get(), resourceProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ResourceProvider> resourceProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, resourceProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, resourceProvider));
  }
}
