/*
 * Creates JiraDataRepository instances for Dagger. get() pulls Retrofit from the stored provider
 * and hands it to newInstance, which builds a new repository on every call.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JiraDataRepository_Factory implements Factory<JiraDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public JiraDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JiraDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static JiraDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new JiraDataRepository_Factory(retrofitProvider);
  }

  public static JiraDataRepository newInstance(Retrofit retrofit) {
    return new JiraDataRepository(retrofit);
  }
}
