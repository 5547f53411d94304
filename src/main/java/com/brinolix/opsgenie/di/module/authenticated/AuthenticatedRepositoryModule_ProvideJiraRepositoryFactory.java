/*
 * Builds the JiraRepository binding by passing a Retrofit, taken from its provider at request
 * time, to the module's provideJiraRepository. Nothing is cached here, so each get runs the module
 * method again.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.JiraRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideJiraRepositoryFactory implements Factory<JiraRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideJiraRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JiraRepository get() {
    // The Retrofit is resolved first and the module is called only after that, so a failure in the
    // provider stops the repository from being built.
    return provideJiraRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideJiraRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideJiraRepositoryFactory(module, retrofitProvider);
  }

  public static JiraRepository provideJiraRepository(AuthenticatedRepositoryModule instance,
      Retrofit retrofit) {
    // A null return from the module is turned into a NullPointerException rather than being handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraRepository(retrofit));
  }
}
