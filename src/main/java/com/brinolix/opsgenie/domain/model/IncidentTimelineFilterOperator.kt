/*
 * Comparison operators for timeline filters, each carrying a short code string.
 */
package com.brinolix.opsgenie.domain.model

enum class IncidentTimelineFilterOperator(val value: String) {
    LessThan("LT"),
    Equal("EQ"),
    GreaterThan("GT")
}
