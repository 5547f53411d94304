/*
 * Period kinds, each tied to the string value used to look it up.
 */
package com.brinolix.opsgenie.domain.model

enum class PeriodType(val value: String) {
    User("user"),
    Forwarding("forwarding"),
    Escalation("escalation"),
    Group("group");

    companion object {
        /**
         * Matches value exactly and case-sensitively, so "User" or any unlisted string yields
         * null.
         */
        fun getType(value: String): PeriodType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
