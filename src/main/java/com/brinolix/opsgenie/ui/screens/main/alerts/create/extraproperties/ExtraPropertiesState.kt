/*
 * Holds the entered key-value extras plus the pending key and value text, all empty by default.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties

import com.brinolix.stategenie.State

data class ExtraPropertiesState(
    val extras: Map<String, String> = mutableMapOf(),
    val keyExtra: String = "",
    val valueExtra: String = ""
) : State
