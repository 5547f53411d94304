/*
 * Holds one service event, every field nullable and all timestamps kept as plain strings.
 */
package com.brinolix.opsgenie.domain.model

data class ServiceEvent(
    val alertId: String?,
    val cancelTime: String?,
    val createdAt: String?,
    val description: String?,
    val eventId: String?,
    val eventType: String?,
    val status: ServiceStatusType?,
    val title: String?,
    val updatedAt: String?
)
