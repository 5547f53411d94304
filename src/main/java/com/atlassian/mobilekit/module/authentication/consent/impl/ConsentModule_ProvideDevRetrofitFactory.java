/*
 * Builds the Retrofit instance bound by ConsentModule.provideDevRetrofit, feeding it an
 * OkHttpClient and an AuthConfig drawn from their providers. get() fetches both dependencies,
 * client first and then config, and delegates to the static helper. Callers that already hold the
 * values can use that helper directly. Nothing is cached here, so each get() yields whatever the
 * module method returns on that call.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConsentModule_ProvideDevRetrofitFactory implements Factory<Retrofit> {
  private final ConsentModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public ConsentModule_ProvideDevRetrofitFactory(ConsentModule module,
      Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public Retrofit get() {
    return provideDevRetrofit(module, clientProvider.get(), authConfigProvider.get());
  }

  public static ConsentModule_ProvideDevRetrofitFactory create(ConsentModule module,
      Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    return new ConsentModule_ProvideDevRetrofitFactory(module, clientProvider, authConfigProvider);
  }

  public static Retrofit provideDevRetrofit(ConsentModule instance, OkHttpClient client,
      AuthConfig authConfig) {
    // A null return from provideDevRetrofit becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDevRetrofit(client, authConfig));
  }
}
