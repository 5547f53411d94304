/*
 * Groups an optional count with an optional list of service events.
 */
package com.brinolix.opsgenie.domain.model

data class ServiceStatus(
    val count: Int?,
    val events: List<ServiceEvent>?
)
