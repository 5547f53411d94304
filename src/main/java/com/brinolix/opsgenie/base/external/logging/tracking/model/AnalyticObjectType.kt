/*
 * Lists object kinds, each carrying a fixed lowercase title string.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

enum class AnalyticObjectType(
    val title: String,
) {
    AlertEntity("alert"),
    IncidentEntity("incident"),
    Database("database")
}
