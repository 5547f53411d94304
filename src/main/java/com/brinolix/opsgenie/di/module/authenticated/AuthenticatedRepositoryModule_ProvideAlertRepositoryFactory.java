/*
 * Supplies AlertRepository instances by taking a Retrofit and an AttachmentHelper from their
 * providers and passing both to AuthenticatedRepositoryModule.provideAlertRepository. The static
 * method accepts both values already resolved, and create builds the factory from the module and
 * the two providers.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.domain.repository.AlertRepository;
import com.brinolix.opsgenie.util.AttachmentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedRepositoryModule_ProvideAlertRepositoryFactory implements Factory<AlertRepository> {
  private final AuthenticatedRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  public AuthenticatedRepositoryModule_ProvideAlertRepositoryFactory(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<AttachmentHelper> attachmentHelperProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
  }

  @Override
  public AlertRepository get() {
    // Retrofit is resolved before AttachmentHelper because Java evaluates arguments left to right.
    // Both are fetched again on each call, since the factory caches nothing.
    return provideAlertRepository(module, retrofitProvider.get(), attachmentHelperProvider.get());
  }

  public static AuthenticatedRepositoryModule_ProvideAlertRepositoryFactory create(
      AuthenticatedRepositoryModule module, Provider<Retrofit> retrofitProvider,
      Provider<AttachmentHelper> attachmentHelperProvider) {
    return new AuthenticatedRepositoryModule_ProvideAlertRepositoryFactory(module, retrofitProvider, attachmentHelperProvider);
  }

  public static AlertRepository provideAlertRepository(AuthenticatedRepositoryModule instance,
      Retrofit retrofit, AttachmentHelper attachmentHelper) {
    // checkNotNullFromProvides turns a null repository from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertRepository(retrofit, attachmentHelper));
  }
}
