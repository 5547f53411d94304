/*
 * Dagger factory that builds a MobileSettingsDataRepository from a Retrofit instance. The Retrofit
 * provider is read only when get() is called, so each call creates a new repository from whatever
 * Retrofit that provider yields.
 */
package com.brinolix.opsgenie.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MobileSettingsDataRepository_Factory implements Factory<MobileSettingsDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public MobileSettingsDataRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileSettingsDataRepository get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * A new factory is made on each call because it has to hold the given provider.
   */
  public static MobileSettingsDataRepository_Factory create(Provider<Retrofit> retrofitProvider) {
    return new MobileSettingsDataRepository_Factory(retrofitProvider);
  }

  public static MobileSettingsDataRepository newInstance(Retrofit retrofit) {
    return new MobileSettingsDataRepository(retrofit);
  }
}
