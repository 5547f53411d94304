/*
 * Supplies DownloadAttachmentInteractor by resolving the alert repository provider on each get()
 * call and passing the repository to the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAttachmentInteractor_Factory implements Factory<DownloadAttachmentInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public DownloadAttachmentInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public DownloadAttachmentInteractor get() {
    // Nothing is cached, so every call returns a separate interactor.
    return newInstance(alertRepositoryProvider.get());
  }

  public static DownloadAttachmentInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new DownloadAttachmentInteractor_Factory(alertRepositoryProvider);
  }

  /**
   * Builds the interactor straight from an already-resolved repository.
   */
  public static DownloadAttachmentInteractor newInstance(AlertRepository alertRepository) {
    return new DownloadAttachmentInteractor(alertRepository);
  }
}
