/*
 * Carries one update's title, description, creation time string and status type.
 */
package com.brinolix.opsgenie.domain.model

data class ServiceStatusUpdate(
        val title: String?,
        val description: String?,
        val createdAt: String?,
        val status: ServiceStatusType?
)
