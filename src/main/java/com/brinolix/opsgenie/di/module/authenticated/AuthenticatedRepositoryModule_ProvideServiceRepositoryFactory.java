/*
 * Resolves a ServiceRepository for injection. A Retrofit is taken from the stored provider and
 * given to the module's provideServiceRepository, and the result is null-checked. Each get repeats
 * this, since the factory holds no built repository.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.ServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideServiceRepositoryFactory implements Factory<ServiceRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideServiceRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceRepository get() {
    return provideServiceRepository(module, retrofitProvider.get());
  }

  /**
   * Static counterpart to the constructor that yields an equivalent factory.
   */
  public static AuthenticatedRepositoryModule_ProvideServiceRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideServiceRepositoryFactory(module, retrofitProvider);
  }

  public static ServiceRepository provideServiceRepository(AuthenticatedRepositoryModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceRepository(retrofit));
  }
}
