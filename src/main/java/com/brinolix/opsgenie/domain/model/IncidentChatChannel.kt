/*
 * Carries an incident's chat channel details, and every field may be null.
 */
package com.brinolix.opsgenie.domain.model

data class IncidentChatChannel(
    val name: String?,
    val active: Boolean?,
    val workspaceId: String?,
    val chatType: String?,
    val description: String?,
    val externalChannelId: String?
)
