/*
 * Enumerates consolidation states, each tied to a lowercase string value.
 */
package com.brinolix.opsgenie.domain.model

enum class OpsConsolidationState(val value: String) {
    NOT_CONSOLIDATED("not_consolidated"),
    CONSOLIDATED("consolidated"),
    TRANSITIONING("transitioning"),
    TRANSITIONED("transitioned");

    fun isTransitioning() = this == TRANSITIONING

    companion object {
        /**
         * Scans constants in order for an exact, case-sensitive match; any other string, such as
         * "Consolidated", yields NOT_CONSOLIDATED.
         */
        fun getType(value: String): OpsConsolidationState {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return NOT_CONSOLIDATED
        }
    }
}
