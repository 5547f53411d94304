/*
 * Provides helpers that event classes use to build payload maps, along with the interface whose
 * payload() returns those maps. Each helper writes its key only when the value is non-null and,
 * for collections, non-empty. Missing data therefore leaves the key out instead of writing a null
 * or empty entry.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

internal fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?) {
    if (value != null)
        this[key] = value
}
internal fun MutableMap<String, Any>.putTags(tags: Collection<String>?) {
    if (tags != null && tags.isNotEmpty()) {
        put("tags", tags)
    }
}
internal fun MutableMap<String, Any>.putAttributes(attributes: Map<String,Any>?) {
    if (attributes != null && attributes.isNotEmpty()) {
        put("attributes", attributes)
    }
}

/**
 * Each container becomes a nested map of id, plus type when it is set. For example, {"site": (id
 * "1", type null)} gives "containers" = {"site": {"id": "1"}}.
 */
fun MutableMap<String, Any>.putContainer(containers: Map<String, AnalyticsContainerData>?) {
    if (containers != null && containers.isNotEmpty()) {
        val containerPayload = mutableMapOf<String, Any>()

        for ((key, value) in containers) {
            val container = mutableMapOf<String, Any>()
            container["id"] = value.id
            container.putIfNotNull("type", value.type)
            containerPayload[key] = container
        }

        put("containers", containerPayload)
    }
}

/**
 * An event in the GASv3 format; payload() gives the properties it is sent with.
 */
interface GasV3BaseEvent {
    fun payload(): Map<String, Any>
}
