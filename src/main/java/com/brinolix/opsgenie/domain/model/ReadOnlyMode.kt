/*
 * Wraps a read-only mode state and reports whether read-only behavior applies.
 */
package com.brinolix.opsgenie.domain.model

data class ReadOnlyMode(val readOnlyModeState: ReadOnlyModeState) {

    fun enableReadOnlyMode(): Boolean =
        readOnlyModeState == ReadOnlyModeState.IN_READ_ONLY_MODE
        || readOnlyModeState == ReadOnlyModeState.WILL_SHUT_DOWN_OPS

}
