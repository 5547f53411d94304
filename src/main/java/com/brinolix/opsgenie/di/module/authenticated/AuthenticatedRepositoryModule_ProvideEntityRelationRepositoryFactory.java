/*
 * Supplies EntityRelationRepository instances by passing the Retrofit from its provider to
 * AuthenticatedRepositoryModule.provideEntityRelationRepository. create wires the module and
 * provider into a new factory.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.EntityRelationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideEntityRelationRepositoryFactory implements Factory<EntityRelationRepository> {
  private final AuthenticatedRepositoryModule module;

  /**
   * This is kept as a provider, so Retrofit is obtained on each get() rather than fixed at
   * construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideEntityRelationRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EntityRelationRepository get() {
    return provideEntityRelationRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideEntityRelationRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideEntityRelationRepositoryFactory(module, retrofitProvider);
  }

  public static EntityRelationRepository provideEntityRelationRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // If the module method returns null, the check throws a NullPointerException instead of
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityRelationRepository(retrofit));
  }
}
