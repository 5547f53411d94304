/*
 * Gives the graph a UserRepository by calling the module's provideUserRepository with a Retrofit
 * taken from the provider on each get. No repository is kept between calls, so each get calls the
 * module again.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideUserRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserRepository get() {
    // The Retrofit is resolved before the module method runs.
    return provideUserRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideUserRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideUserRepositoryFactory(module, retrofitProvider);
  }

  public static UserRepository provideUserRepository(AuthenticatedRepositoryModule instance,
      Retrofit retrofit) {
    // A null return from the module is converted into a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(retrofit));
  }
}
