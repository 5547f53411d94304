/*
 * Supplies the Retrofit instance returned by ConsentModule.provideStgRetrofit, passing it an
 * OkHttpClient and an AuthConfig taken from the providers given at construction. create() and the
 * constructor do the same thing. The static provideStgRetrofit lets code that already holds a
 * client and config reach the module method without any provider.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConsentModule_ProvideStgRetrofitFactory implements Factory<Retrofit> {
  private final ConsentModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public ConsentModule_ProvideStgRetrofitFactory(ConsentModule module,
      Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public Retrofit get() {
    return provideStgRetrofit(module, clientProvider.get(), authConfigProvider.get());
  }

  public static ConsentModule_ProvideStgRetrofitFactory create(ConsentModule module,
      Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    return new ConsentModule_ProvideStgRetrofitFactory(module, clientProvider, authConfigProvider);
  }

  public static Retrofit provideStgRetrofit(ConsentModule instance, OkHttpClient client,
      AuthConfig authConfig) {
    // Any null from provideStgRetrofit is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideStgRetrofit(client, authConfig));
  }
}
