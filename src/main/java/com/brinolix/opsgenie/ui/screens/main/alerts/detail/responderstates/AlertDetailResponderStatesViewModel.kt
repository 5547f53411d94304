/*
 * Loads the recipients of one alert for the responder-states tab and exposes them through
 * AlertDetailResponderStatesState. onCreate first subscribes to the shared refresh subject and
 * then starts the first load. Each load sets the busy flag and runs the interactor. Back on the
 * main thread, it either stores the recipients or shows an error bar, and records an analytics
 * event in both cases. All subscriptions are collected in compositeDisposable.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.responderstates

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertRecipientsInteractor
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailTabType
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

class AlertDetailResponderStatesViewModel @Inject constructor(
    private val alertId: String,
    private val getAlertRecipientsInteractor: GetAlertRecipientsInteractor,
    @Named("refreshData") private val refreshDataPublishSubject: PublishSubject<AlertDetailTabType>,
    private val geniebarProvider: GeniebarProvider,
    private val alertDetailAnalyticTracker: AlertDetailAnalyticTracker,
) : StateGenieViewModel<AlertDetailResponderStatesState, com.brinolix.stategenie.Event>(
    AlertDetailResponderStatesState()
), Initializer {
    override fun onCreate() {
        // Reload only when recipients were already loaded once
        compositeDisposable += refreshDataPublishSubject
            .filter { it == AlertDetailTabType.ResponderStates }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // alertRecipients stays null until a load succeeds. Refresh events that arrive
                // before then trigger nothing, and this includes refreshes after a failed first
                // load.
                withState { state ->
                    if (state.alertRecipients != null) {
                        loadAlertResponderStates()
                    }
                }
            }

        // The initial load runs unconditionally after the refresh subscription is set up, so it
        // does not depend on any refresh event.
        loadAlertResponderStates()
    }

    /**
     * On error, the previous alertRecipients are kept and only the busy flag is cleared, so a
     * failed refresh leaves the old list in state.
     */
    fun loadAlertResponderStates() {
        // Marks the screen busy before the request starts. Success or error clears the flag.
        setState { copy(isRequestOngoing = true) }

        // Each call adds its own subscription without disposing earlier ones, so overlapping loads
        // each update the state when they complete.
        compositeDisposable += getAlertRecipientsInteractor
            .execute(GetAlertRecipientsInteractor.Params(alertId))
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(
                onSuccess = {
                    setState { copy(isRequestOngoing = false, alertRecipients = it) }
                    alertDetailAnalyticTracker.trackAlertRecipientsViewed()
                },
                onError = { error ->
                    setState { copy(isRequestOngoing = false) }
                    geniebarProvider.geniebar.show(
                        GeniebarMessage.Error(error.safeLocalizedMessage)
                    )
                    alertDetailAnalyticTracker.trackAlertRecipientsViewedFailed(error)
                }
            )
    }
}
