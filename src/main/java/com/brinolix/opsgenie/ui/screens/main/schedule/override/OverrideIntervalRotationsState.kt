/*
 * State of the rotation step: request and load flags, the loaded rotations, and the selected
 * rotations kept in a set so none repeats.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

import com.brinolix.opsgenie.domain.model.IntervalRotation

data class OverrideIntervalRotationsState(
    val ongoingRequest: Boolean = false,
    val loadedInitialData: Boolean = false,
    val intervalRotations: List<IntervalRotation> = emptyList(),
    val selectedIntervalRotations: Set<IntervalRotation> = setOf()
)
