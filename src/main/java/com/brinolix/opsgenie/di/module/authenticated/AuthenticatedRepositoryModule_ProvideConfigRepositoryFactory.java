/*
 * Supplies ConfigRepository instances by handing the Retrofit from its provider to
 * AuthenticatedRepositoryModule.provideConfigRepository. This happens either through get() or
 * through the static method, for callers that already hold a Retrofit.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideConfigRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigRepository get() {
    // Retrofit is resolved at call time, not when the factory is built, and the module method runs
    // on every call.
    return provideConfigRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideConfigRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideConfigRepositoryFactory(module, retrofitProvider);
  }

  public static ConfigRepository provideConfigRepository(AuthenticatedRepositoryModule instance,
      Retrofit retrofit) {
    // A null from the module method throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(retrofit));
  }
}
