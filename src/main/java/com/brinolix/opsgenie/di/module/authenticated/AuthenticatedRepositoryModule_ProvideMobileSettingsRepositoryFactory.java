/*
 * Delivers a MobileSettingsRepository by asking the Retrofit provider for an instance and passing
 * it to the module's provideMobileSettingsRepository. No state is kept beyond the module and the
 * provider, so the module method runs again on every get.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.MobileSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideMobileSettingsRepositoryFactory implements Factory<MobileSettingsRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideMobileSettingsRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileSettingsRepository get() {
    return provideMobileSettingsRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideMobileSettingsRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideMobileSettingsRepositoryFactory(module, retrofitProvider);
  }

  /**
   * Static so the module method can be called with an explicit module and Retrofit, without
   * building a factory first.
   */
  public static MobileSettingsRepository provideMobileSettingsRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // Any null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileSettingsRepository(retrofit));
  }
}
