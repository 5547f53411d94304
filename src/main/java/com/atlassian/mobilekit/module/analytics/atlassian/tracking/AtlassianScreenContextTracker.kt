/*
 * Logs one screen event, passing its fixed attributes, tags and containers, each possibly null, to
 * the EventState when log() is called.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractBaseContextFactory
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

// AtlassianScreenContextTracker is tracking a screen with additional attributes like tags or containers
class AtlassianScreenContextTracker(private val eventState: EventState, private val attributes: Map<String, Any>? = null, private val tags: List<String>? = null, private val containers: Map<String, AnalyticsContainerData>? = null) : AbstractBaseContextFactory() {
    /**
     * The screen overload ignores the state's type, container and object.
     */
    override fun log() {
        eventState.buildEventAndLog(attributes, tags, containers)
    }

}
