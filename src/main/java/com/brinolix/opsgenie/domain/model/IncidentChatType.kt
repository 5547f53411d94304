/*
 * Maps a stored chat type key to a constant that carries a display name.
 */
package com.brinolix.opsgenie.domain.model

enum class IncidentChatType(val value: String, val displayName: String) {
    None("none", ""),
    Slack("slack", "Slack");

    companion object {
        /**
         * Matching is exact, so any key that matches no value, such as "SLACK", returns None.
         */
        fun getType(value: String): IncidentChatType {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return None
        }
    }
}
