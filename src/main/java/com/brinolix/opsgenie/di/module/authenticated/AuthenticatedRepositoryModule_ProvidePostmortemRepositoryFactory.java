/*
 * Provides a PostmortemRepository by handing a Retrofit from its provider to the module's
 * providePostmortemRepository. Both references are fixed at construction. The Retrofit itself is
 * only requested when get runs, and each call builds through the module again.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.PostmortemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvidePostmortemRepositoryFactory implements Factory<PostmortemRepository> {
  private final AuthenticatedRepositoryModule module;

  /**
   * Kept as a Provider rather than a Retrofit, so the Retrofit is resolved anew on each get.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvidePostmortemRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PostmortemRepository get() {
    return providePostmortemRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvidePostmortemRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvidePostmortemRepositoryFactory(module, retrofitProvider);
  }

  public static PostmortemRepository providePostmortemRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // Wraps the module result in a null check that throws a NullPointerException, so callers can
    // rely on a non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.providePostmortemRepository(retrofit));
  }
}
