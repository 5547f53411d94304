/*
 * Optionally names the object and container an event refers to; both default to null.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

data class AnalyticContext(
    val analyticObject: AnalyticObject? = null,
    val analyticContainer: AnalyticContainer? = null
)
