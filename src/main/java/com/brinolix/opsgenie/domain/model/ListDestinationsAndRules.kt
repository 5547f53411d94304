/*
 * Holds notification destination groups with optional sound, central flag, and preferences.
 */
package com.brinolix.opsgenie.domain.model

data class ListDestinationsAndRules(
    val defaultMobileSound: String?,
    val destinationGroups: List<DestinationGroup>,
    val isCentral: Boolean?,
    val preferences: List<Preference>?
)
