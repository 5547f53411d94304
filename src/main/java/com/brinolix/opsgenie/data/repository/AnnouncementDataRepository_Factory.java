/*
 * Creates AnnouncementDataRepository instances for Dagger from a single Retrofit provider. get()
 * fetches Retrofit at call time and passes it to newInstance, which calls the constructor, so
 * every call returns a distinct repository.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AnnouncementDataRepository_Factory implements Factory<AnnouncementDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public AnnouncementDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnouncementDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  public static AnnouncementDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AnnouncementDataRepository_Factory(retrofitProvider);
  }

  public static AnnouncementDataRepository newInstance(Retrofit retrofit) {
    return new AnnouncementDataRepository(retrofit);
  }
}
