/*
 * Lets dependency injection build QuietHoursDataRepository from a Retrofit instance, either lazily
 * through the stored Provider via get() or directly through newInstance.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QuietHoursDataRepository_Factory implements Factory<QuietHoursDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public QuietHoursDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuietHoursDataRepository get() {
    // Pulls Retrofit from the provider on every call and returns a new repository each time, since
    // this factory keeps no instance.
    return newInstance(retrofitProvider.get());
  }

  public static QuietHoursDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new QuietHoursDataRepository_Factory(retrofitProvider);
  }

  public static QuietHoursDataRepository newInstance(Retrofit retrofit) {
    return new QuietHoursDataRepository(retrofit);
  }
}
