/*
 * Supplies ScheduleDataRepository objects built on Retrofit. The factory only stores the provider,
 * so no Retrofit is resolved until get() is first called.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ScheduleDataRepository_Factory implements Factory<ScheduleDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public ScheduleDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScheduleDataRepository get() {
    // Nothing is cached: each call resolves Retrofit again and constructs a new repository.
    return newInstance(retrofitProvider.get());
  }

  public static ScheduleDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ScheduleDataRepository_Factory(retrofitProvider);
  }

  public static ScheduleDataRepository newInstance(Retrofit retrofit) {
    return new ScheduleDataRepository(retrofit);
  }
}
