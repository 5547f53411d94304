/*
 * Represents an operational event: a SegmentEvent whose payload has eventType "operational". All
 * constructor values are passed unchanged to SegmentEvent. Every parameter except source and
 * action defaults to null, and those keys are then left out of the payload.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

class Operational(
        source: String,
        action: Action,
        container: AnalyticsContainerData? = null,
        analyticsObject: AnalyticsObjectData? = null,
        attributes: Map<String, Any>? = null,
        tags: List<String>? = null,
        containers: Map<String, AnalyticsContainerData>? = null
) : SegmentEvent(source, action, container, analyticsObject, attributes, tags, containers) {
    override fun eventType() = "operational"
}
