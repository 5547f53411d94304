/*
 * Produces a TeamRepository by handing a Retrofit from its provider to the module's
 * provideTeamRepository. Only the module and the provider are stored, and each get calls through
 * both again.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.TeamRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideTeamRepositoryFactory implements Factory<TeamRepository> {
  private final AuthenticatedRepositoryModule module;

  /**
   * A Provider, not a Retrofit, so the instance is looked up at request time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideTeamRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeamRepository get() {
    return provideTeamRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideTeamRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideTeamRepositoryFactory(module, retrofitProvider);
  }

  public static TeamRepository provideTeamRepository(AuthenticatedRepositoryModule instance,
      Retrofit retrofit) {
    // The module's result must not be null; a null raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTeamRepository(retrofit));
  }
}
