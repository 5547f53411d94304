/*
 * Builds the SavedSearchRepository binding. The Retrofit from the stored provider is passed to the
 * module's provideSavedSearchRepository, and the result goes through a null check. No instance is
 * held between calls, so each get reaches the module anew.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.SavedSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideSavedSearchRepositoryFactory implements Factory<SavedSearchRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideSavedSearchRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavedSearchRepository get() {
    return provideSavedSearchRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideSavedSearchRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideSavedSearchRepositoryFactory(module, retrofitProvider);
  }

  /**
   * Static helper that needs no factory instance; get uses it with the module fixed at
   * construction.
   */
  public static SavedSearchRepository provideSavedSearchRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // The null check turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedSearchRepository(retrofit));
  }
}
