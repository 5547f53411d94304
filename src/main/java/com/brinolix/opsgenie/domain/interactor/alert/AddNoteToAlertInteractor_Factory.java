/*
 * Supplies AddNoteToAlertInteractor by resolving the alert repository provider on each get() call
 * and passing the repository to the constructor.
 */
package com.brinolix.opsgenie.domain.interactor.alert;

import com.brinolix.opsgenie.domain.repository.AlertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNoteToAlertInteractor_Factory implements Factory<AddNoteToAlertInteractor> {
  private final Provider<AlertRepository> alertRepositoryProvider;

  public AddNoteToAlertInteractor_Factory(Provider<AlertRepository> alertRepositoryProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public AddNoteToAlertInteractor get() {
    // The factory caches nothing, so every call returns a separate interactor.
    return newInstance(alertRepositoryProvider.get());
  }

  public static AddNoteToAlertInteractor_Factory create(
      Provider<AlertRepository> alertRepositoryProvider) {
    return new AddNoteToAlertInteractor_Factory(alertRepositoryProvider);
  }

  /**
   * Lets callers build the interactor from an already-resolved repository.
   */
  public static AddNoteToAlertInteractor newInstance(AlertRepository alertRepository) {
    return new AddNoteToAlertInteractor(alertRepository);
  }
}
