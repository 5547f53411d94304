/*
 * Supplies IncidentDataRepository instances from one Retrofit provider. Every get() resolves
 * Retrofit and calls newInstance, which runs the repository constructor, so no instance is shared
 * across calls.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IncidentDataRepository_Factory implements Factory<IncidentDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public IncidentDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IncidentDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static IncidentDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new IncidentDataRepository_Factory(retrofitProvider);
  }

  public static IncidentDataRepository newInstance(Retrofit retrofit) {
    return new IncidentDataRepository(retrofit);
  }
}
