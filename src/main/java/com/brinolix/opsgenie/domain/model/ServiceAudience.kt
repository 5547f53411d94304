/*
 * Groups services, responders and stakeholders, each as id-name pairs.
 */
package com.brinolix.opsgenie.domain.model

data class ServiceAudience(
    val services: List<IdNamePair>,
    val responders: ServiceAudienceResponders,
    val stakeholders: List<IdNamePair>
)
