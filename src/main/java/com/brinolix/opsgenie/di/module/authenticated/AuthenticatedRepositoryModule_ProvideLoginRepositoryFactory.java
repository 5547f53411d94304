/*
 * Yields a LoginRepository for injection by calling the module's provideLoginRepository with a
 * Retrofit pulled from the provider. The factory holds just those two references, and each get
 * repeats the whole lookup.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideLoginRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginRepository get() {
    return provideLoginRepository(module, retrofitProvider.get());
  }

  /**
   * Static entry point that gives the same result as the constructor; it exists so a factory can
   * be obtained without writing new.
   */
  public static AuthenticatedRepositoryModule_ProvideLoginRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideLoginRepositoryFactory(module, retrofitProvider);
  }

  public static LoginRepository provideLoginRepository(AuthenticatedRepositoryModule instance,
      Retrofit retrofit) {
    // Fails with a NullPointerException if the module hands back null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository(retrofit));
  }
}
