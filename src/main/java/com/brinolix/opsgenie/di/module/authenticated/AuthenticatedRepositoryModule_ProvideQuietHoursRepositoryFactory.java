/*
 * Produces a QuietHoursRepository by feeding a Retrofit from the provider into the module's
 * provideQuietHoursRepository. Only the module and the provider are stored, and every get repeats
 * the provider lookup and the module call.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.QuietHoursRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideQuietHoursRepositoryFactory implements Factory<QuietHoursRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideQuietHoursRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuietHoursRepository get() {
    return provideQuietHoursRepository(module, retrofitProvider.get());
  }

  /**
   * Same as the constructor; the static form lets callers obtain a factory without new.
   */
  public static AuthenticatedRepositoryModule_ProvideQuietHoursRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideQuietHoursRepositoryFactory(module, retrofitProvider);
  }

  public static QuietHoursRepository provideQuietHoursRepository(AuthenticatedRepositoryModule instance,
      Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException, so get cannot yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideQuietHoursRepository(retrofit));
  }
}
