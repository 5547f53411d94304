/*
 * Holds the screen's parcelable state: the incident's responders, the ones the user picked, flags
 * for fetch and remove requests in progress, and whether the first load finished.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

import com.brinolix.opsgenie.base.internal.ui.viewmodel.BaseState
import com.brinolix.opsgenie.domain.model.IncidentResponder
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveRespondersOfIncidentState(
    val responders: List<IncidentResponder> = emptyList(),
    val selectedResponders: List<IncidentResponder> = emptyList(),
    val isFetchingResponders: Boolean = false,
    val isRemovingResponders: Boolean = false,
    val loadedInitialData: Boolean = false
) : BaseState()
