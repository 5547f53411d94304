/*
 * Wraps impacted services with a count and a flag for whether more follow.
 */
package com.brinolix.opsgenie.domain.model

data class ImpactedServiceInfo(
    val count: Int?,
    val hasNext: Boolean?,
    val services: List<ImpactedService>?
)
