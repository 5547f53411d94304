/*
 * Builds DefaultLoginRepositoryFactory objects, which themselves take only a Retrofit instance.
 * get() resolves Retrofit from the stored provider and passes it to newInstance, so each call
 * yields a separate DefaultLoginRepositoryFactory.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DefaultLoginRepositoryFactory_Factory implements Factory<DefaultLoginRepositoryFactory> {
  private final Provider<Retrofit> retrofitProvider;

  public DefaultLoginRepositoryFactory_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DefaultLoginRepositoryFactory get() {
    return newInstance(retrofitProvider.get());
  }

  public static DefaultLoginRepositoryFactory_Factory create(Provider<Retrofit> retrofitProvider) {
    return new DefaultLoginRepositoryFactory_Factory(retrofitProvider);
  }

  public static DefaultLoginRepositoryFactory newInstance(Retrofit retrofit) {
    return new DefaultLoginRepositoryFactory(retrofit);
  }
}
