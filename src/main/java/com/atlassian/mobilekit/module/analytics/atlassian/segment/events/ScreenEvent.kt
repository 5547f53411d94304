/*
 * Models a screen view with two payload shapes. payload() is used for sending and omits the name;
 * payloadForEMAU() includes the name but drops tags. getScreenEvent turns the EMAU shape back into
 * a ScreenEvent, so an event stored that way comes back without its tags.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

data class ScreenEvent(
        val name: String,
        val attributes: Map<String, Any>? = null,
        val tags: List<String>? = null,
        val containers: Map<String, AnalyticsContainerData>? = null
): GasV3BaseEvent {

    override fun payload(): Map<String, Any> {
        val payload = hashMapOf<String, Any>()

        payload.putAttributes(attributes)
        payload.putTags(tags)
        payload.putContainer(containers)

        return payload
    }

    /**
     * Unlike payload(), this adds the name, which getScreenEvent needs to rebuild the event; tags
     * are not included.
     */
    fun payloadForEMAU(): Map<String, Any> {
        val payload = hashMapOf<String, Any>()
        payload["name"] = name
        payload.putAttributes(attributes)
        payload.putContainer(containers)

        return payload
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun getScreenEvent(emauPayload: Map<String, Any?>): ScreenEvent? {

            // A missing name, or one that is not a String, gives null instead of an event.
            val name = emauPayload["name"] as? String ?: return null

            val attributes = emauPayload["attributes"] as? Map<String, Any>

            // Stays null unless at least one container entry carries an id
            var containers: MutableMap<String, AnalyticsContainerData>? = null
            // The cast is unchecked; a container entry whose value lacks an "id" is skipped in the
            // loop below.
            val containerPayload = emauPayload["containers"] as? Map<String, Map<String, String?>>
            if (containerPayload != null) {
                for (entry in containerPayload) {
                    val id = entry.value["id"] ?: continue
                    if (containers == null) {
                        containers = mutableMapOf()
                    }
                    containers[entry.key] = AnalyticsContainerData(id, entry.value["type"])
                }
            }
            // Tags are always null here, because the EMAU payload never stores them.
            return ScreenEvent(name, attributes, null, containers )
        }
    }
}
