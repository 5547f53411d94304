/*
 * Provides ServiceDataRepository to dependency injection, taking its single Retrofit dependency
 * from the provider passed to create or to the constructor.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceDataRepository_Factory implements Factory<ServiceDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceDataRepository get() {
    // Resolves Retrofit and builds a fresh repository on each call; nothing is stored between
    // calls.
    return newInstance(retrofitProvider.get());
  }

  public static ServiceDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceDataRepository_Factory(retrofitProvider);
  }

  public static ServiceDataRepository newInstance(Retrofit retrofit) {
    return new ServiceDataRepository(retrofit);
  }
}
