/*
 * Builds AlertDataRepository objects for Dagger from two providers, one for Retrofit and one for
 * AttachmentHelper. get() resolves Retrofit first and then the helper, and hands both to
 * newInstance, which calls the repository constructor. Each call produces a new repository, and
 * nothing is cached in this class.
 */
package com.brinolix.opsgenie.data.repository;

import com.brinolix.opsgenie.util.AttachmentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AlertDataRepository_Factory implements Factory<AlertDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  public AlertDataRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<AttachmentHelper> attachmentHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
  }

  @Override
  public AlertDataRepository get() {
    // If the Retrofit provider throws, the attachment helper is never requested.
    return newInstance(retrofitProvider.get(), attachmentHelperProvider.get());
  }

  public static AlertDataRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<AttachmentHelper> attachmentHelperProvider) {
    return new AlertDataRepository_Factory(retrofitProvider, attachmentHelperProvider);
  }

  /**
   * Builds the repository from resolved values without going through providers, keeping the
   * constructor's argument order.
   */
  public static AlertDataRepository newInstance(Retrofit retrofit,
      AttachmentHelper attachmentHelper) {
    return new AlertDataRepository(retrofit, attachmentHelper);
  }
}
