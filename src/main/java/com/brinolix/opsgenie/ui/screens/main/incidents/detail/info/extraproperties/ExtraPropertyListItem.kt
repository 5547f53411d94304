package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties

/**
 * One row of the extra properties list: a key of the incident's details map and its value.
 */
data class ExtraPropertyListItem(
    val key: String,
    val value: String
)
