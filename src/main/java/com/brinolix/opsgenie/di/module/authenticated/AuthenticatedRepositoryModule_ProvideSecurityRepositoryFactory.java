/*
 * Supplies a SecurityRepository by passing a Retrofit from the provider to the module's
 * provideSecurityRepository and null-checking what comes back. The factory caches no repository,
 * so every get goes through the provider and the module again.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.SecurityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideSecurityRepositoryFactory implements Factory<SecurityRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideSecurityRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SecurityRepository get() {
    // The provider is asked first; the module then receives whatever Retrofit it returns.
    return provideSecurityRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideSecurityRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideSecurityRepositoryFactory(module, retrofitProvider);
  }

  public static SecurityRepository provideSecurityRepository(AuthenticatedRepositoryModule instance,
      Retrofit retrofit) {
    // A null from the module surfaces here as a NullPointerException rather than later at the
    // point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityRepository(retrofit));
  }
}
