/*
 * Lists the statuses an alert can have, each with the string used for it on the wire.
 */
package com.brinolix.opsgenie.domain.model

enum class AlertStatus(val value: String) {
    Open("open"),
    Acked("acked"),
    Closed("closed"),
    Snoozed("snoozed"),
    Resolved("resolved"),
    NoOwner("No Owner");

    companion object {


        /**
         * Uses an exact, case-sensitive match, so "No Owner" needs its capitals and space, and
         * unmatched text yields null.
         */
        fun getType(value: String): AlertStatus? {
            for (type in values()) {
                if (type.value == value) return type
            }
            return null
        }


    }
}
