/*
 * Builds AlertDetailResponderStatesViewModel instances for Dagger. The five providers given to the
 * constructor or to create are kept, and each get() call pulls one value from every provider and
 * passes them to newInstance in constructor order. Those values are the alert id, the recipients
 * interactor, a PublishSubject of AlertDetailTabType, the Geniebar provider and the analytics
 * tracker. newInstance is static, so code that already holds the values can build the view model
 * without providers.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates;

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertRecipientsInteractor;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailTabType;
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker;

import dagger.internal.Factory;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class AlertDetailResponderStatesViewModel_Factory implements Factory<AlertDetailResponderStatesViewModel> {
  /**
   * Holds a Provider rather than the id itself, so the value is read on each get() call and not
   * when the factory is built.
   */
  private final Provider<String> alertIdProvider;

  private final Provider<GetAlertRecipientsInteractor> getAlertRecipientsInteractorProvider;

  /**
   * The subject comes from its own provider, so if that provider is scoped, every view model built
   * here shares one stream and items pushed into it reach all of them.
   */
  private final Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  private final Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider;

  public AlertDetailResponderStatesViewModel_Factory(Provider<String> alertIdProvider,
      Provider<GetAlertRecipientsInteractor> getAlertRecipientsInteractorProvider,
      Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider) {
    this.alertIdProvider = alertIdProvider;
    this.getAlertRecipientsInteractorProvider = getAlertRecipientsInteractorProvider;
    this.refreshDataPublishSubjectProvider = refreshDataPublishSubjectProvider;
    this.geniebarProvider = geniebarProvider;
    this.alertDetailAnalyticTrackerProvider = alertDetailAnalyticTrackerProvider;
  }

  @Override
  public AlertDetailResponderStatesViewModel get() {
    // Each call creates a new view model and reads every provider once. The argument order must
    // match the parameter list of newInstance.
    return newInstance(alertIdProvider.get(), getAlertRecipientsInteractorProvider.get(), refreshDataPublishSubjectProvider.get(), geniebarProvider.get(), alertDetailAnalyticTrackerProvider.get());
  }

  public static AlertDetailResponderStatesViewModel_Factory create(Provider<String> alertIdProvider,
      Provider<GetAlertRecipientsInteractor> getAlertRecipientsInteractorProvider,
      Provider<PublishSubject<AlertDetailTabType>> refreshDataPublishSubjectProvider,
      Provider<GeniebarProvider> geniebarProvider,
      Provider<AlertDetailAnalyticTracker> alertDetailAnalyticTrackerProvider) {
    return new AlertDetailResponderStatesViewModel_Factory(alertIdProvider, getAlertRecipientsInteractorProvider, refreshDataPublishSubjectProvider, geniebarProvider, alertDetailAnalyticTrackerProvider);
  }

  public static AlertDetailResponderStatesViewModel newInstance(String alertId,
      GetAlertRecipientsInteractor getAlertRecipientsInteractor,
      PublishSubject<AlertDetailTabType> refreshDataPublishSubject, GeniebarProvider geniebarProvider,
      AlertDetailAnalyticTracker alertDetailAnalyticTracker) {
    return new AlertDetailResponderStatesViewModel(alertId, getAlertRecipientsInteractor, refreshDataPublishSubject, geniebarProvider, alertDetailAnalyticTracker);
  }
}
