/*
 * Builds AlertDetailViewModel instances from six provided dependencies plus one SavedStateHandle
 * passed by the caller at creation time. The SavedStateHandle cannot come from the graph. For that
 * reason this class does not implement a provider interface; AlertDetailViewModel_Factory_Impl
 * wraps it to satisfy AlertDetailViewModel.Factory. The constructor only stores the providers.
 * Each get() reads all six providers once, then calls newInstance, which forwards every argument
 * to the view-model constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertDetailInteractor;
import com.brinolix.opsgenie.domain.model.AlertIdentifier;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class AlertDetailViewModel_Factory {
  private final Provider<AlertIdentifier> alertIdentifierProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<GetAlertDetailInteractor> getAlertDetailInteractorProvider;

  private final Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider;

  /**
   * Subject the view model uses for child commands. Subscribers reach it only if they receive the
   * same subject instance from this binding.
   */
  private final Provider<PublishSubject<AlertDetailViewModel.ChildCommand>> childCommandPublishSubjectProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public AlertDetailViewModel_Factory(Provider<AlertIdentifier> alertIdentifierProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetAlertDetailInteractor> getAlertDetailInteractorProvider,
      Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider,
      Provider<PublishSubject<AlertDetailViewModel.ChildCommand>> childCommandPublishSubjectProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.alertIdentifierProvider = alertIdentifierProvider;
    this.geniebarProvider = geniebarProvider;
    this.getAlertDetailInteractorProvider = getAlertDetailInteractorProvider;
    this.alertDetailAnalyticTrackerProvider = alertDetailAnalyticTrackerProvider;
    this.childCommandPublishSubjectProvider = childCommandPublishSubjectProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  /**
   * Providers are read left to right in argument order: identifier, geniebar, interactor, tracker,
   * subject, logger. The handle is slotted in third to match the constructor. Calling get twice
   * yields two view models; they share a dependency only where its provider is scoped.
   */
  public AlertDetailViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(alertIdentifierProvider.get(), geniebarProvider.get(), savedStateHandle, getAlertDetailInteractorProvider.get(), alertDetailAnalyticTrackerProvider.get(), childCommandPublishSubjectProvider.get(), errorEventLoggerProvider.get());
  }

  public static AlertDetailViewModel_Factory create(
      Provider<AlertIdentifier> alertIdentifierProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<GetAlertDetailInteractor> getAlertDetailInteractorProvider,
      Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider,
      Provider<PublishSubject<AlertDetailViewModel.ChildCommand>> childCommandPublishSubjectProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new AlertDetailViewModel_Factory(alertIdentifierProvider, geniebarProvider, getAlertDetailInteractorProvider, alertDetailAnalyticTrackerProvider, childCommandPublishSubjectProvider, errorEventLoggerProvider);
  }

  /**
   * Argument order must match the AlertDetailViewModel constructor exactly. The handle is third,
   * between geniebarProvider and getAlertDetailInteractor, so a constructor change requires the
   * same reorder here and in get.
   */
  public static AlertDetailViewModel newInstance(AlertIdentifier alertIdentifier,
      GeniebarProvider geniebarProvider, SavedStateHandle savedStateHandle,
      GetAlertDetailInteractor getAlertDetailInteractor,
      AlertDetailAnalyticTracker alertDetailAnalyticTracker,
      PublishSubject<AlertDetailViewModel.ChildCommand> childCommandPublishSubject,
      ErrorEventLogger errorEventLogger) {
    return new AlertDetailViewModel(alertIdentifier, geniebarProvider, savedStateHandle, getAlertDetailInteractor, alertDetailAnalyticTracker, childCommandPublishSubject, errorEventLogger);
  }
}
