package com.brinolix.opsgenie.base.external.logging.tracking

/**
 * The kind of event: a plain track event, a UI event or an operational event.
 */
enum class TrackType {

    TRACK,
    UI,
    OPERATIONAL
}
