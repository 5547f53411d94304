/*
 * Supplies ConferenceRepository instances by passing the Retrofit from its provider to
 * AuthenticatedRepositoryModule.provideConferenceRepository. create builds the factory from the
 * module and provider.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.ConferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideConferenceRepositoryFactory implements Factory<ConferenceRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideConferenceRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConferenceRepository get() {
    // Each call fetches Retrofit afresh and runs the module method again, since the factory holds
    // no result of its own.
    return provideConferenceRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideConferenceRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideConferenceRepositoryFactory(module, retrofitProvider);
  }

  public static ConferenceRepository provideConferenceRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // The null check makes a null repository from the module fail at once with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConferenceRepository(retrofit));
  }
}
