/*
 * Responds to a failed incident creation by turning user interaction back on, passing the
 * throwable to the analytics tracker and showing an error geniebar with the throwable's localized
 * message.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage

internal class CreateIncidentFailedHandler(
    private val viewModel: CreateIncidentViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Reverses the false that CreateIncidentStartedHandler sets, so the form can be used
        // again.
        viewModel.setState { copy(userInteractionEnabled = true) }
        viewModel.incidentsAnalyticsTracker.incidentCreateFailure(throwable)
        viewModel.geniebar.show(GeniebarMessage.Error("Could not create incident. Reason: ${throwable.localizedMessage}"))
    }

}
