/*
 * Lists incident actions, each paired with a URL path and a short action key.
 */
package com.brinolix.opsgenie.domain.model

enum class IncidentAvailableActionType(val url: String, val action: String) {
    Unknown("unknown", "unknown"),
    Resolve("incident/resolve", "resolve"),
    Reopen("incident/reopen", "reopen"),
    Close("incident/close", "close"),
    Delete("incident/delete", "delete"),
    AddResponder("incident/addResponder", "addResponder"),
    RemoveResponder("incident/removeResponder", "removeResponder"),
    AddStakeholder("incident/addStakeholder", "addStakeholder"),
    UpdatePriority("incident/updatePriority", "updatePriority"),
    UpdateMessage("incident/updateMessage", "updateMessage"),
    AddTag("incident/addTag", "addTag"),
    Seen("incident/seen", "seen");

    companion object {
        /**
         * A linear search for an exact URL match, so an unknown path such as "incident/archive"
         * falls back to Unknown instead of throwing the way valueOf would.
         */
        fun getType(url: String): IncidentAvailableActionType {
            for (type in values()) {
                if (type.url == url) {
                    return type
                }
            }
            return Unknown
        }
    }
}
