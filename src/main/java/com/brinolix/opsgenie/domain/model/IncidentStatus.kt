/*
 * Incident lifecycle states, each tied to a lowercase string.
 */
package com.brinolix.opsgenie.domain.model

enum class IncidentStatus(val value:String) {
    Open("open"),
    Closed("closed"),
    Resolved("resolved"),
    Deleted("deleted");
    companion object {

        fun getType(value: String): IncidentStatus? {
            for (type in values())
            {
                // Lowercases the input first, so "OPEN" and "Open" both give Open.
                if(type.value==value.lowercase()) return type
            }
            return null
        }

    }
}
