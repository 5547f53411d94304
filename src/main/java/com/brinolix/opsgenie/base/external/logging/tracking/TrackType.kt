package com.brinolix.opsgenie.base.external.logging.tracking

/**
 * This enum is private, so only code in this file can use it.
 */
private enum class TrackType {
    TRACK,
    UI,
    OPERATIONAL
}
