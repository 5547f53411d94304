/*
 * Holds one incident timeline entry as parsed by Moshi. The fixed fields are typed. Actor, title,
 * description, event attributes and last edit stay as loose maps that default to empty when
 * absent. The title and description getters read plain text out of those nested maps on each
 * access.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryGroup
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryType
import com.squareup.moshi.Json

/**
 * Response model for an incident timeline entry. Title and description arrive as maps;
 * their plain text is read from the nested contentTitleMap / contentDescriptionMap.
 */
data class IncidentTimelineEntryResponse(
    val timelineEntryId: String,
    val eventTime: String,
    val group: IncidentTimelineEntryGroup,
    val type: IncidentTimelineEntryType,
    val hidden: Boolean,
    val actor: Map<String, Any?> = emptyMap(),
    @Json(name = "title") val titleAsMap: Map<String, Any?> = emptyMap(),
    @Json(name = "description") val descriptionAsMap: Map<String, Any?> = emptyMap(),
    val eventAttributes: Map<String, Any?> = emptyMap(),
    val lastEdit: Map<String, Any?> = emptyMap()
) {
    /**
     * Reads titleAsMap["contentTitleMap"]["plain_text"]. It gives null when either key is missing
     * or the inner value is not a map, and it turns a non-string value into its toString form.
     */
    val title: String?
        get() = try {
            (titleAsMap["contentTitleMap"] as? Map<*, *>)?.get("plain_text")?.toString()
        } catch (e: Exception) {
            // Any exception during the lookup gives null instead of failing the read.
            null
        }
    /**
     * Follows the same path as title, but through descriptionAsMap and the contentDescriptionMap
     * key.
     */
    val description: String?
        get() = try {
            (descriptionAsMap["contentDescriptionMap"] as? Map<*, *>)?.get("plain_text")?.toString()
        } catch (e: Exception) {
            null
        }
}
