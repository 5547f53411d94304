/*
 * Lists the two timeline sort directions, each with its lowercase string value.
 */
package com.brinolix.opsgenie.domain.model

enum class IncidentTimelineSortOrder(val value: String) {
    Asc("asc"),
    Desc("desc")
}
