/*
 * Groups a list of timeline entries with the on-call time zone text.
 */
package com.brinolix.opsgenie.domain.model

data class Schedule(
        val timeline: List<Timeline>,
        val timeZoneMyOnCall: String
)
