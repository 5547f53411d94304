/*
 * Picker state made of a query string and an integration list, both empty by default.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration

import com.brinolix.opsgenie.domain.model.ApiIntegration
import com.brinolix.stategenie.State

data class SelectApiIntegrationState(
    val query: String = "",
    val apiIntegrations: List<ApiIntegration> = emptyList()
) : State
