/*
 * Provides the Retrofit instance from ConsentModule.provideProdRetrofit, with the OkHttpClient and
 * AuthConfig it needs pulled from providers fixed at construction. Its shape matches the dev and
 * staging Retrofit factories, and the three differ only in the module method each one calls.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConsentModule_ProvideProdRetrofitFactory implements Factory<Retrofit> {
  private final ConsentModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public ConsentModule_ProvideProdRetrofitFactory(ConsentModule module,
      Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every get(), the client before the config, and nothing is kept
    // between calls; a null module result raises NullPointerException.
    return provideProdRetrofit(module, clientProvider.get(), authConfigProvider.get());
  }

  public static ConsentModule_ProvideProdRetrofitFactory create(ConsentModule module,
      Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    return new ConsentModule_ProvideProdRetrofitFactory(module, clientProvider, authConfigProvider);
  }

  public static Retrofit provideProdRetrofit(ConsentModule instance, OkHttpClient client,
      AuthConfig authConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideProdRetrofit(client, authConfig));
  }
}
