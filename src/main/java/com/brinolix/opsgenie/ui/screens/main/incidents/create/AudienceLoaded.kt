/*
 * Callback for a loaded ServiceAudience that hands viewModel.setState a SetRespondersFromAudience
 * reducer built from that audience.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.ServiceAudience

internal class AudienceLoaded(private val viewModel: CreateIncidentViewModel) :
    (ServiceAudience) -> Unit {
    override fun invoke(audience: ServiceAudience) {
        viewModel.setState(SetRespondersFromAudience(audience))
    }
}
