/*
 * Supplies DashboardRepository instances by passing the Retrofit from its provider to
 * AuthenticatedRepositoryModule.provideDashboardRepository. get() resolves Retrofit when called,
 * and the static method accepts one already resolved.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideDashboardRepositoryFactory implements Factory<DashboardRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvideDashboardRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardRepository get() {
    // No repository is cached in the factory, so repeated calls each ask the provider and run the
    // module method.
    return provideDashboardRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideDashboardRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvideDashboardRepositoryFactory(module, retrofitProvider);
  }

  public static DashboardRepository provideDashboardRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardRepository(retrofit));
  }
}
