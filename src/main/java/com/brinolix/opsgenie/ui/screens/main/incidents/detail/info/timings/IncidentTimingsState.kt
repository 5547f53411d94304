/*
 * Immutable snapshot of the timings screen: the created and updated dates default to empty text,
 * while each impact date is nullable and paired with a flag for whether it is updating.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings

data class IncidentTimingsState(
	val formattedCreatedAtDate: String = "",
	val formattedUpdatedAtDate: String = "",
	val formattedImpactStartedAtDate: String? = null,
	val isFormattedImpactStartedAtUpdating: Boolean = false,
	val formattedImpactEndedAtDate: String? = null,
	val isFormattedImpactEndedAtUpdating: Boolean = false,
	val formattedImpactDetectedAtDate: String? = null,
	val isFormattedImpactDetectedAtUpdating: Boolean = false
)
