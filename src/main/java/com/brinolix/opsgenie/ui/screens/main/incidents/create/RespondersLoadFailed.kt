/*
 * Failure callback for loading responders that shows a Geniebar error and then passes
 * ClearRespondersState to setState, which re-enables user interaction without touching the
 * responder lists.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage

internal class RespondersLoadFailed(private val viewModel: CreateIncidentViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.geniebar.show(GeniebarMessage.Error("Could not retrieve the responders for selected services."))
        viewModel.setState(ClearRespondersState)
    }
}
