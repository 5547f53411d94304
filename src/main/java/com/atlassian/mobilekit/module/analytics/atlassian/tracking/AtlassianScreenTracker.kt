/*
 * Gives a screen its tracking entry points: log() records the screen itself, while the ui,
 * operational and track families each start an action event of that kind. All of them share one
 * EventState built from the base tracker, source and default attributes. Every action method asks
 * it for a fresh copy carrying the event type plus an optional container and object, and wraps
 * that copy in an AtlassianContextTracker, which starts the action chain. Because each call gets
 * its own copy, one pending action never changes the screen's state or another action.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

open class AtlassianScreenTracker(private val baseTracker: AnalyticsTracking, source: String, defaultScreenTrackingAttributes: Map<String, Any>?) : AtlassianScreenTracking {

    /**
     * Template state: nothing here sets its container or object, so for action events it only
     * supplies the tracker, source and defaults to the copies.
     */
    private val eventState = EventState(baseTracker, source, defaultScreenTrackingAttributes)

    /**
     * Same as passing null attributes, tags and containers, so only the default screen attributes
     * are sent.
     */
    override fun log() {
        this.log(null, null, null)
    }

    override fun log(attributes: Map<String, Any>?, tags: List<String>?, containers: Map<String, AnalyticsContainerData>?) {
        AtlassianScreenContextTracker(eventState, attributes, tags, containers).log()
    }

    /**
     * UI action with neither container nor object attached.
     */
    override fun ui(): AtlassianContextTracking {
        val newState = eventState.getNewState(SegmentEventType.UI, null, null)
        return AtlassianContextTracker(newState)
    }

    override fun uiWithContainer(containerType: String, containerId: String): AtlassianContextTracking {
        // Builds the container with the id first and the type second, and leaves the object null.
        val container = AnalyticsContainerData(containerId, containerType)
        val newState = eventState.getNewState(SegmentEventType.UI, container, null)
        return AtlassianContextTracker(newState)
    }

    override fun uiWithObject(objectType: String, objectId: String): AtlassianContextTracking {
        val segObject = AnalyticsObjectData(objectType, objectId)
        val newState = eventState.getNewState(SegmentEventType.UI, null, segObject)
        return AtlassianContextTracker(newState)
    }

    override fun ui(containerType: String, containerId: String, objectType: String, objectId: String): AtlassianContextTracking {
        val container = AnalyticsContainerData(containerId, containerType)
        val segObject = AnalyticsObjectData(objectType, objectId)
        val newState = eventState.getNewState(SegmentEventType.UI, container, segObject)
        return AtlassianContextTracker(newState)
    }

    override fun operational(): AtlassianContextTracking {
        val newState = eventState.getNewState(SegmentEventType.OPERATIONAL, null, null)
        return AtlassianContextTracker(newState)
    }

    override fun operationalWithContainer(containerType: String, containerId: String): AtlassianContextTracking {
        val container = AnalyticsContainerData(containerId, containerType)
        val newState = eventState.getNewState(SegmentEventType.OPERATIONAL, container, null)
        return AtlassianContextTracker(newState)
    }

    override fun operationalWithObject(objectType: String, objectId: String): AtlassianContextTracking {
        val segObject = AnalyticsObjectData(objectType, objectId)
        val newState = eventState.getNewState(SegmentEventType.OPERATIONAL, null, segObject)
        return AtlassianContextTracker(newState)
    }

    override fun operational(containerType: String, containerId: String, objectType: String, objectId: String): AtlassianContextTracking {
        val container = AnalyticsContainerData(containerId, containerType)
        val segObject = AnalyticsObjectData(objectType, objectId)
        val newState = eventState.getNewState(SegmentEventType.OPERATIONAL, container, segObject)
        return AtlassianContextTracker(newState)
    }

    override fun trackWithContainer(containerType: String, containerId: String): AtlassianContextTracking {
        val container = AnalyticsContainerData(containerId, containerType)
        val newState = eventState.getNewState(SegmentEventType.TRACK, container, null)
        return AtlassianContextTracker(newState)
    }

    override fun trackWithObject(objectType: String, objectId: String): AtlassianContextTracking {
        val segObject = AnalyticsObjectData(objectType, objectId)
        val newState = eventState.getNewState(SegmentEventType.TRACK, null, segObject)
        return AtlassianContextTracker(newState)
    }

    /**
     * Returns the tracker that every event from this screen is finally sent to.
     */
    override fun analyticsTracking(): AnalyticsTracking {
        return baseTracker
    }

    /**
     * Attaches both a container and an object, so the track event carries both.
     */
    override fun track(containerType: String, containerId: String, objectType: String, objectId: String): AtlassianContextTracking {
        val container = AnalyticsContainerData(containerId, containerType)
        val segObject = AnalyticsObjectData(objectType, objectId)
        val newState = eventState.getNewState(SegmentEventType.TRACK, container, segObject)
        return AtlassianContextTracker(newState)
    }

    override fun track(): AtlassianContextTracking {
        val newState = eventState.getNewState(SegmentEventType.TRACK, null, null)
        return AtlassianContextTracker(newState)
    }
}
