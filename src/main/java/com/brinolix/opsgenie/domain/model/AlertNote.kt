/*
 * Holds one note attached to an alert: its text, its author, its creation time as text and as a
 * timestamp, and its encryption markers.
 */
package com.brinolix.opsgenie.domain.model

import com.brinolix.opsgenie.util.generateUUID

data class AlertNote(
        val id: String = generateUUID(),
        var note: String?,
        var createdAt: String?,
        var ownerName: String?,
        var createdAtTimestamp: Double?,
        val encrypted: Boolean = false,
        val encryptionId: String?
)
