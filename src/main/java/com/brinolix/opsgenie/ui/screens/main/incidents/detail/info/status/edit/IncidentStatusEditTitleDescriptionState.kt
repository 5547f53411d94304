/*
 * Holds the initial and edited title and description, which are compared to detect changes, plus a
 * request-in-flight flag.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit

import com.brinolix.stategenie.State

data class IncidentStatusEditTitleDescriptionState(
    val initialTitle: String = "",
    val initialDescription: String = "",
    val title: String = "",
    val description: String = "",
    val ongoingRequest: Boolean = false,
) : State
