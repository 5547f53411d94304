/*
 * Carries only the list of service ids for an audience lookup.
 */
package com.brinolix.opsgenie.domain.model

data class ServiceAudienceRequest(
    val serviceIds: List<String>
)
