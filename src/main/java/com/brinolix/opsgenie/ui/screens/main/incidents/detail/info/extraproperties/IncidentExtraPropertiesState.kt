/*
 * Immutable screen state: request and load flags, edit permission and the key to value map of
 * properties.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties

import com.brinolix.stategenie.State

data class IncidentExtraPropertiesState(
    val ongoingRequest: Boolean = false,
    val loadedInitialData: Boolean = false,
    val canUserAddEditExtraProp: Boolean = false,
    val extraProperties: Map<String, String> = emptyMap()
) : State
