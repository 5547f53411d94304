/*
 * Builds each analytics event and sends it to the base tracker under the key SegmentEvent with an
 * empty event name. A screen's own instance acts as a template: getNewState copies its tracker,
 * source and defaults into a new instance with the chosen type, container and object, which later
 * builds the UI, operational or track event. Default screen attributes are merged with the
 * caller's into every event.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Operational
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Track
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.UIAnalytics
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

// Holds the event type, container and object used to build segment events and pass them to the base tracker
class EventState(private val baseTracker: AnalyticsTracking, private val source: String, private val defaultScreenTrackingAttributes: Map<String, Any>?) {

    /**
     * These three are set only by getNewState on the copy it returns; an instance made directly
     * keeps no container, no object and type UI.
     */
    private var container: AnalyticsContainerData? = null
    private var segmentObject: AnalyticsObjectData? = null
    private var type = SegmentEventType.UI

    internal fun getNewState(
        type: SegmentEventType,
        container: AnalyticsContainerData?,
        analyticsObject: AnalyticsObjectData?
    ): EventState {
        // Builds a new instance rather than changing this one, so the template stays intact and
        // each action keeps its own type, container and object.
        val eventState = EventState(baseTracker, source, defaultScreenTrackingAttributes)
        eventState.type = type
        eventState.container = container
        eventState.segmentObject = analyticsObject
        return eventState
    }

    internal fun buildEventAndLog(
        attributes: Map<String, Any>? = null,
        tags: List<String>? = null,
        containers: Map<String, AnalyticsContainerData>? = null
    ) {
        val segmentEvent = ScreenEvent(
            source,
            union(defaultScreenTrackingAttributes, attributes),
            tags,
            containers
        )
        baseTracker.track("", hashMapOf("SegmentEvent" to segmentEvent))
    }

    internal fun buildEventAndLog(
        action: Action,
        attributes: Map<String, Any>?,
        containersData: Map<String, AnalyticsContainerData>?,
        tags: List<String>?
    ) {
        // The when covers all three enum values, so every action event is sent; the branches pass
        // the same arguments and differ only in event class.
        when (type) {
            SegmentEventType.UI -> {
                val segmentEvent = UIAnalytics(
                    source,
                    action,
                    container,
                    segmentObject,
                    union(defaultScreenTrackingAttributes, attributes),
                    tags,
                    containersData
                )
                baseTracker.track("", hashMapOf("SegmentEvent" to segmentEvent))
            }
            SegmentEventType.OPERATIONAL -> {
                val segmentEvent = Operational(
                    source,
                    action,
                    container,
                    segmentObject,
                    union(defaultScreenTrackingAttributes, attributes),
                    tags,
                    containersData
                )
                baseTracker.track("", hashMapOf("SegmentEvent" to segmentEvent))
            }
            SegmentEventType.TRACK -> {
                val segmentEvent = Track(
                    source,
                    action,
                    container,
                    segmentObject,
                    union(defaultScreenTrackingAttributes, attributes),
                    tags,
                    containersData
                )
                baseTracker.track("", hashMapOf("SegmentEvent" to segmentEvent))
            }
        }
    }


    /**
     * Merges the maps with caller entries winning on key clashes: defaults {a=1, b=2} and
     * attributes {b=3} give {a=1, b=3}. If either map is null the other is returned, and both null
     * gives null.
     */
    private fun union(m1: Map<String, Any>?, m2: Map<String, Any>?): Map<String, Any>? {
        return if (m1 == null) m2 else if (m2 != null) {
            m1 + m2
        } else m1
    }
}
