/*
 * Produces IncidentTimelineDataRepository objects from a Retrofit provider. The provider is kept
 * from construction and resolved on each get(), and newInstance invokes the constructor, giving
 * each caller its own repository.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IncidentTimelineDataRepository_Factory implements Factory<IncidentTimelineDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public IncidentTimelineDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IncidentTimelineDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static IncidentTimelineDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new IncidentTimelineDataRepository_Factory(retrofitProvider);
  }

  public static IncidentTimelineDataRepository newInstance(Retrofit retrofit) {
    return new IncidentTimelineDataRepository(retrofit);
  }
}
