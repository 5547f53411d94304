/*
 * Tells main status entries from updates, each with a lowercase string.
 */
package com.brinolix.opsgenie.domain.model

enum class IncidentStatusEntryType(val value:String) {
    Main("main"),
    Update("update");
}
