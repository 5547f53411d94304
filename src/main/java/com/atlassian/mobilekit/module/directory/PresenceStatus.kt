/*
 * Maps a raw presence state and its optional JSON metadata to a Presence. A null state gives
 * UNKNOWN, and metadata that is a JSON object with a focus key gives FOCUS. Otherwise the state
 * label is looked up, with UNKNOWN as the fallback.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.model.Presence
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

class PresenceStatus(val state: String?, val stateMetadata: String? = null, val message: String? = null) {
    fun toPresence() : Presence = when {
        state == null -> Presence.UNKNOWN
        stateMetadata != null -> try {
            // metadata carrying a "focus" entry overrides the plain state
            val jsonTree = JsonParser.parseString(stateMetadata)
            when {
                jsonTree.isJsonObject && jsonTree.asJsonObject.has("focus") -> Presence.FOCUS
                else -> Presence.valueOfLabel(state) ?: Presence.UNKNOWN
            }
        } catch (e: JsonSyntaxException) {
            // Metadata that is not valid JSON yields UNKNOWN even when the state label alone would
            // have matched.
            Presence.UNKNOWN
        }
        else -> Presence.valueOfLabel(state) ?: Presence.UNKNOWN
    }
}
