/*
 * Creates DashboardDataRepository instances for Dagger. The Retrofit provider is kept from
 * construction and resolved on each get(), and newInstance then calls the repository constructor,
 * giving a new object per call.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DashboardDataRepository_Factory implements Factory<DashboardDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public DashboardDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static DashboardDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new DashboardDataRepository_Factory(retrofitProvider);
  }

  public static DashboardDataRepository newInstance(Retrofit retrofit) {
    return new DashboardDataRepository(retrofit);
  }
}
