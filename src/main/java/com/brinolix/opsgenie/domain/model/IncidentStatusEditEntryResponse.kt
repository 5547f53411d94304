/*
 * An edited status entry's id with nullable message, description and updatedAt.
 */
package com.brinolix.opsgenie.domain.model

data class IncidentStatusEditEntryResponse (
    val id: String,
    val message: String?,
    val description: String?,
    val updatedAt: String?
)
