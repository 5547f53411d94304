/*
 * Supplies EscalationRepository instances. get() takes a Retrofit from its provider and hands it
 * to AuthenticatedRepositoryModule.provideEscalationRepository, while the static method serves
 * callers that already have a Retrofit.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.EscalationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideEscalationRepositoryFactory implements Factory<EscalationRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideEscalationRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EscalationRepository get() {
    // The factory keeps no repository, so every call asks the provider and the module again.
    return provideEscalationRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideEscalationRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideEscalationRepositoryFactory(module, retrofitProvider);
  }

  public static EscalationRepository provideEscalationRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // A null repository from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEscalationRepository(retrofit));
  }
}
