/*
 * Supplies IncidentRepository instances by passing the Retrofit from its provider to
 * AuthenticatedRepositoryModule.provideIncidentRepository. This happens through get() or through
 * the static method that takes a Retrofit directly.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.IncidentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideIncidentRepositoryFactory implements Factory<IncidentRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideIncidentRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IncidentRepository get() {
    // Retrofit is looked up on each call and the module method runs again each time, because
    // nothing is cached here.
    return provideIncidentRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideIncidentRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideIncidentRepositoryFactory(module, retrofitProvider);
  }

  public static IncidentRepository provideIncidentRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides converts a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIncidentRepository(retrofit));
  }
}
