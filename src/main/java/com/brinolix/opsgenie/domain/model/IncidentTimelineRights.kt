/*
 * Holds incident timeline create, delete, read and update rights, mapped from hyphenated JSON keys
 * through Moshi; each defaults to true.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.Json

data class IncidentTimelineRights(
    @Json(name = "incident-timeline-create")
    val create: Boolean = true,
    @Json(name = "incident-timeline-delete")
    val delete: Boolean = true,
    @Json(name = "incident-timeline-read")
    val read: Boolean = true,
    @Json(name = "incident-timeline-update")
    val update: Boolean = true
)
