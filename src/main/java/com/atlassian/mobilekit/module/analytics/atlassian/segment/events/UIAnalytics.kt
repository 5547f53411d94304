/*
 * Represents a UI event: a SegmentEvent whose payload has eventType "ui". UIAction becomes the
 * base class's action, and all other values are passed unchanged. Optional parameters default to
 * null and are then left out of the payload.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

class UIAnalytics(
        source: String,
        UIAction: Action,
        container: AnalyticsContainerData? = null,
        analyticsObject: AnalyticsObjectData? = null,
        attributes: Map<String, Any>? = null,
        tags: List<String>? = null,
        containers: Map<String, AnalyticsContainerData>? = null
) : SegmentEvent(source, UIAction, container, analyticsObject, attributes, tags, containers) {
    override fun eventType() = "ui"
}
