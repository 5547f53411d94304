/*
 * Pairs each status with its wire string.
 */
package com.brinolix.opsgenie.domain.model

enum class JsmStatus(val value: String) {
    JsmNotPresent("jsm-not-present"),
    OgStandalone("og-standalone"),
    OgSubordinate("og-subordinate");

    companion object {
        /**
         * Scans the constants in order with an exact, case-sensitive match, so an unknown or
         * differently cased string gives null instead of throwing.
         */
        fun getType(value: String): JsmStatus? {
            for (i in values()) {
                if (i.value == value) {
                    return i
                }
            }
            return null
        }
    }
}
