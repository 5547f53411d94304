/*
 * Supplies ConferenceDataRepository instances backed by a Retrofit provider. On every get() the
 * provider is asked for Retrofit and newInstance runs the constructor, so repositories are never
 * reused by this factory.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConferenceDataRepository_Factory implements Factory<ConferenceDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public ConferenceDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConferenceDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static ConferenceDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ConferenceDataRepository_Factory(retrofitProvider);
  }

  public static ConferenceDataRepository newInstance(Retrofit retrofit) {
    return new ConferenceDataRepository(retrofit);
  }
}
