/*
 * Builds EscalationDataRepository objects for Dagger. The stored Retrofit provider is queried on
 * every get(), and the result goes to newInstance, which constructs a separate repository each
 * time.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EscalationDataRepository_Factory implements Factory<EscalationDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public EscalationDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EscalationDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static EscalationDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new EscalationDataRepository_Factory(retrofitProvider);
  }

  public static EscalationDataRepository newInstance(Retrofit retrofit) {
    return new EscalationDataRepository(retrofit);
  }
}
