/*
 * Holds an optional count and an optional list of service status updates.
 */
package com.brinolix.opsgenie.domain.model

data class ServiceEventUpdate(
        val count: Int?,
        val events: List<ServiceStatusUpdate>?
)
