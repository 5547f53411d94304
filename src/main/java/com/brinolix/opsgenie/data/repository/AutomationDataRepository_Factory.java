/*
 * Produces AutomationDataRepository objects from a Retrofit provider. The provider is stored once
 * and queried on each get(), and newInstance wraps the constructor, so each call builds its own
 * repository.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AutomationDataRepository_Factory implements Factory<AutomationDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public AutomationDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutomationDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static AutomationDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AutomationDataRepository_Factory(retrofitProvider);
  }

  public static AutomationDataRepository newInstance(Retrofit retrofit) {
    return new AutomationDataRepository(retrofit);
  }
}
