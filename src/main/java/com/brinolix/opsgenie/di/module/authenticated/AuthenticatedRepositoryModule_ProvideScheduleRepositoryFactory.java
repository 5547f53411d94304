/*
 * Hands out a ScheduleRepository by calling the module's provideScheduleRepository with a Retrofit
 * taken from its provider when get runs. The two stored references never change after
 * construction, and each get repeats the whole call.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.ScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideScheduleRepositoryFactory implements Factory<ScheduleRepository> {
  private final AuthenticatedRepositoryModule module;

  /**
   * Resolved only inside get, so building the factory does not build a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideScheduleRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScheduleRepository get() {
    return provideScheduleRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideScheduleRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideScheduleRepositoryFactory(module, retrofitProvider);
  }

  public static ScheduleRepository provideScheduleRepository(AuthenticatedRepositoryModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException when the module yields null, so a null repository is never
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleRepository(retrofit));
  }
}
