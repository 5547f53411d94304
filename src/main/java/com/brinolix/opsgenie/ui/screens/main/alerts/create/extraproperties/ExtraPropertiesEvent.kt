/*
 * Two events for the extra-properties screen: returning the collected key-value map, or moving
 * focus to the key field.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties

import com.brinolix.stategenie.Event

sealed class ExtraPropertiesEvent : Event {
    data class ReturnExtraProperties(val extras: Map<String, String>) : ExtraPropertiesEvent()
    object FocusToKeyField : ExtraPropertiesEvent()
}
