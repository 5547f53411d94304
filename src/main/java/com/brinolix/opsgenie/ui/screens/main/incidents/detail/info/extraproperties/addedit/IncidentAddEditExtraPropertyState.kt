package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit

import com.brinolix.stategenie.State

/**
 * `IncidentAddEditExtraPropertyState` keeps state of the Add/Edit extra property page.
 */
data class IncidentAddEditExtraPropertyState(
    val key: String,
    val value: String,
    val isEditMode: Boolean,
    val isAddingEditingProp: Boolean = false
) : State
