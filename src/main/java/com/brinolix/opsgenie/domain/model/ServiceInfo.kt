/*
 * Bundles an optional count, a next-page flag and a list of services.
 */
package com.brinolix.opsgenie.domain.model

data class ServiceInfo(
    val count: Int?,
    val hasNext: Boolean?,
    val services: List<Service>?
)
