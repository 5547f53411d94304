/*
 * Creates SecurityDataRepository for the injection graph from one Retrofit dependency, which is
 * held as a Provider and resolved on each get() call.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SecurityDataRepository_Factory implements Factory<SecurityDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public SecurityDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SecurityDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static SecurityDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SecurityDataRepository_Factory(retrofitProvider);
  }

  /**
   * Builds the repository straight from a Retrofit already in hand, without the provider; get()
   * delegates here too.
   */
  public static SecurityDataRepository newInstance(Retrofit retrofit) {
    return new SecurityDataRepository(retrofit);
  }
}
