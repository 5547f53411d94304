/*
 * Dagger factory that builds a PostmortemDataRepository from a Retrofit instance. The provider is
 * read only in get(), so each call constructs a new repository around whatever Retrofit it yields.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PostmortemDataRepository_Factory implements Factory<PostmortemDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public PostmortemDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PostmortemDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * A new factory is made on each call because it has to hold the given provider.
   */
  public static PostmortemDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PostmortemDataRepository_Factory(retrofitProvider);
  }

  public static PostmortemDataRepository newInstance(Retrofit retrofit) {
    return new PostmortemDataRepository(retrofit);
  }
}
