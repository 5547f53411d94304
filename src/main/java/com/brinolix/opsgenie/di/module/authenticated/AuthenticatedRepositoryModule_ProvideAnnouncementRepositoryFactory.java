/*
 * Supplies AnnouncementRepository instances by passing the Retrofit from its provider to
 * AuthenticatedRepositoryModule.provideAnnouncementRepository. get() looks up Retrofit at call
 * time, while the static method serves callers that already hold one.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.AnnouncementRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideAnnouncementRepositoryFactory implements Factory<AnnouncementRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideAnnouncementRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnouncementRepository get() {
    // No repository is stored in the factory, so each get() asks the Retrofit provider and calls
    // the module method again.
    return provideAnnouncementRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideAnnouncementRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideAnnouncementRepositoryFactory(module, retrofitProvider);
  }

  public static AnnouncementRepository provideAnnouncementRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnouncementRepository(retrofit));
  }
}
