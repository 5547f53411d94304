/*
 * Supplies UserDataRepository for dependency injection and defers the Retrofit lookup to get(),
 * through the provider kept in its one field.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public UserDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static UserDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UserDataRepository_Factory(retrofitProvider);
  }

  public static UserDataRepository newInstance(Retrofit retrofit) {
    // This is the direct construction path for callers that already hold a Retrofit; get() routes
    // through here as well.
    return new UserDataRepository(retrofit);
  }
}
