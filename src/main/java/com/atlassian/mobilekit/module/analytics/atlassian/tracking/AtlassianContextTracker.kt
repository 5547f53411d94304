/*
 * Starts an action event: it wraps the given name and subject in an Action with no subject id, and
 * hands it with a prepared EventState to a builder that logs it.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking

internal class AtlassianContextTracker(private val eventState: EventState) :
    AtlassianContextTracking {

    override fun action(actionName: String, actionSubject: String): AbstractContextFactory {
        return AtlassianContextTrackingFactory(Action(actionName, actionSubject, null), eventState)
    }
}
