package com.brinolix.opsgenie.domain.model

data class JiraEntityAssignee(
    val displayName: String,
    val avatarUrls: Map<String, String>
) {
    /**
     * Looks up the 48x48 avatar once, at construction. It is null when that key is missing.
     */
    val appropriateAvatarUrl = avatarUrls["48x48"]
}
