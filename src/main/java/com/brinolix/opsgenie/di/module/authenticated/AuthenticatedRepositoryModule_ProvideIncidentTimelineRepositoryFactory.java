/*
 * Supplies an IncidentTimelineRepository to Dagger. On each get it takes a Retrofit from the
 * injected provider and hands it to the module's provideIncidentTimelineRepository. The factory
 * keeps only the module and the provider and stores no result, so whether a repository is reused
 * is decided outside this class.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.IncidentTimelineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideIncidentTimelineRepositoryFactory implements Factory<IncidentTimelineRepository> {
  private final AuthenticatedRepositoryModule module;

  /**
   * The provider is queried inside get rather than in the constructor, so no Retrofit is needed
   * when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideIncidentTimelineRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IncidentTimelineRepository get() {
    return provideIncidentTimelineRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideIncidentTimelineRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideIncidentTimelineRepositoryFactory(module, retrofitProvider);
  }

  public static IncidentTimelineRepository provideIncidentTimelineRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null repository never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideIncidentTimelineRepository(retrofit));
  }
}
