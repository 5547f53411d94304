/*
 * Serves as the base for action-based events: subclasses supply only eventType(), and payload()
 * flattens everything into one map. That map holds the action, the single container, the object,
 * attributes, tags and the containers map. eventName joins subject and name: subject "button" and
 * name "clicked" give "button clicked".
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

abstract class SegmentEvent(
        val source: String,
        val action: Action,
        val container: AnalyticsContainerData?,
        val analyticsObject: AnalyticsObjectData?,
        val attributes: Map<String, Any>?,
        val tags: List<String>?,
        val containers: Map<String, AnalyticsContainerData>?
): GasV3BaseEvent {
    abstract fun eventType(): String

    fun eventName() = "${action.subject} ${action.name}"

    override fun payload(): Map<String, Any> {
        val payload = hashMapOf<String, Any>()

        payload["eventType"] = eventType()
        payload["source"] = source

        payload["action"] = action.name
        payload["actionSubject"] = action.subject

        // actionSubjectId is left out when the action has no id.
        if (action.id != null) {
            payload["actionSubjectId"] = action.id
        }

        // containerId is always written for a container, but containerType only when its type is
        // non-null.
        if (container != null) {
            payload.putIfNotNull("containerType", container.type)
            payload["containerId"] = container.id
        }

        // objectId and objectType are both written whenever an object is present.
        if (analyticsObject != null) {
            payload["objectId"] = analyticsObject.id
            payload["objectType"] = analyticsObject.type
        }

        payload.putAttributes(attributes)
        payload.putTags(tags)
        payload.putContainer(containers)
        return payload
    }

}
