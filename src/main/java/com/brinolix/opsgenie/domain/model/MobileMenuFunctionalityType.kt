/*
 * Names one menu capability by its string code.
 */
package com.brinolix.opsgenie.domain.model

enum class MobileMenuFunctionalityType(val value: String) {
    SeeSchedules("seeSchedules");

    companion object {
        /**
         * Matches the code exactly, case included, and returns null when nothing matches, unlike
         * MigrationPlanType, which falls back to UNKNOWN.
         */
        fun getType(value: String): MobileMenuFunctionalityType? {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return null
        }
    }
}
