/*
 * Supplies a PushNotificationRepository to the graph. A Retrofit is obtained from the provider and
 * passed to the module's providePushNotificationRepository, and the result is checked for null
 * before it is returned. Nothing is memoised, so each get calls the provider and then the module
 * again.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.PushNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvidePushNotificationRepositoryFactory implements Factory<PushNotificationRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedRepositoryModule_ProvidePushNotificationRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // The Retrofit is fetched before the module is invoked, so the provider's own setup always
    // finishes first.
    return providePushNotificationRepository(module, retrofitProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvidePushNotificationRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedRepositoryModule_ProvidePushNotificationRepositoryFactory(module, retrofitProvider);
  }

  public static PushNotificationRepository providePushNotificationRepository(
      AuthenticatedRepositoryModule instance, Retrofit retrofit) {
    // Rejects a null result with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationRepository(retrofit));
  }
}
