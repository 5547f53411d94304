/*
 * Tracks whether an add-override request is running; it starts false.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

data class OverrideAddState(
    val ongoingRequest: Boolean = false
)
