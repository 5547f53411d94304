/*
 * Read-only mode states, each keyed by a string identical to its name.
 */
package com.brinolix.opsgenie.domain.model

enum class ReadOnlyModeState(val value: String) {

    WILL_BE_IN_READ_ONLY("WILL_BE_IN_READ_ONLY"),
    IN_READ_ONLY_MODE("IN_READ_ONLY_MODE"),
    WILL_SHUT_DOWN_OPS("WILL_SHUT_DOWN_OPS"),
    INVALID("INVALID");

    companion object {
        /**
         * Unrecognized or differently cased strings map to INVALID instead of throwing.
         */
        fun getType(value: String): ReadOnlyModeState {
            return values().firstOrNull { it.value == value } ?: INVALID
        }
    }
}
