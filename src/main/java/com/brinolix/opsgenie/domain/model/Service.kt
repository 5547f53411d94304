/*
 * Describes one service with mostly nullable fields, and derives a display owner from its orphan
 * flag and team fields.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.Json

data class Service(
    val customerId: String?,
    val description: String?,
    val hasOpenIncident: Boolean?,
    val hasRightToSendUpdate: Boolean?,
    val id: String,
    val name: String?,
    val state: ServiceState?,
    val teamId: String?,
    val teamName: String?,
    val insertedAt: String?,
    val tags: List<String>?,
    val isExternal: Boolean?,
    @Json(name = "orphan") val isOrphan:Boolean = false,
    val isUserSubscribed: Boolean?,
) {
    /**
     * Gives "Unowned" if orphaned, teamId is null or empty, or teamName is null, empty or "No
     * Owner Team"; otherwise teamName.
     */
    fun getOwner(): String {
        return if (isOrphan || teamId.isNullOrEmpty() || teamName == "No Owner Team" || teamName.isNullOrEmpty()) "Unowned" else teamName
    }
}
