/*
 * Builds ConfigDataRepository objects from a Retrofit provider. get() resolves Retrofit when
 * called and forwards it to newInstance, which constructs a new repository each time.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfigDataRepository_Factory implements Factory<ConfigDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public ConfigDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static ConfigDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ConfigDataRepository_Factory(retrofitProvider);
  }

  public static ConfigDataRepository newInstance(Retrofit retrofit) {
    return new ConfigDataRepository(retrofit);
  }
}
