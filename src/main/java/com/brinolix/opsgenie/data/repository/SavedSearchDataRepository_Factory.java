/*
 * Builds SavedSearchDataRepository for dependency injection: create wraps a Retrofit provider in
 * this factory, and get() resolves that provider and hands the Retrofit to newInstance.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SavedSearchDataRepository_Factory implements Factory<SavedSearchDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public SavedSearchDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavedSearchDataRepository get() {
    // Every call yields a separate repository, so sharing one instance depends on scoping outside
    // this class.
    return newInstance(retrofitProvider.get());
  }

  public static SavedSearchDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SavedSearchDataRepository_Factory(retrofitProvider);
  }

  public static SavedSearchDataRepository newInstance(Retrofit retrofit) {
    return new SavedSearchDataRepository(retrofit);
  }
}
