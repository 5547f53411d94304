/*
 * Supplies AutomationRepository instances. get() draws a Retrofit from its provider and hands it
 * to AuthenticatedRepositoryModule.provideAutomationRepository, and the static method does the
 * same for a Retrofit that is already resolved.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.AutomationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideAutomationRepositoryFactory implements Factory<AutomationRepository> {
  private final AuthenticatedRepositoryModule module;

  /**
   * This is held as a provider rather than a Retrofit, so the instance is looked up only when
   * get() runs, not when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideAutomationRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutomationRepository get() {
    return provideAutomationRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideAutomationRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideAutomationRepositoryFactory(module, retrofitProvider);
  }

  public static AutomationRepository provideAutomationRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomationRepository(retrofit));
  }
}
