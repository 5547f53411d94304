/*
 * Builds TeamDataRepository on demand for dependency injection, wiring in a Retrofit resolved from
 * the stored provider.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TeamDataRepository_Factory implements Factory<TeamDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public TeamDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeamDataRepository get() {
    // Each call returns a new repository, so any single shared instance must come from scoping
    // around this factory.
    return newInstance(retrofitProvider.get());
  }

  public static TeamDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new TeamDataRepository_Factory(retrofitProvider);
  }

  public static TeamDataRepository newInstance(Retrofit retrofit) {
    return new TeamDataRepository(retrofit);
  }
}
