/*
 * Collects optional tags, attributes, containers and a subject id for one action through chained
 * setters, then log() sends them through the EventState it was given. Setters only store values,
 * so they may be called in any order before log(); a repeated call keeps the last value, and unset
 * values arrive as null.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

internal class AtlassianContextTrackingFactory(private val action: Action, private val eventState: EventState) : AbstractContextFactory() {


    private var attributes: Map<String, Any>? = null
    private var tags: List<String>? = null
    private var containersData: Map<String, AnalyticsContainerData>? = null
    /**
     * Stays null until setSubjectId, which stores a copy of the action with that subject id, so
     * the original action is not changed.
     */
    private var newAction: Action? = null

    override fun setTags(tags: List<String>): AbstractContextFactory {
        this.tags = tags
        return this
    }

    override fun setAttributes(attributes: Map<String, Any>): AbstractContextFactory {
        this.attributes = attributes
        return this
    }

    override fun setContainers(containersData: Map<String, AnalyticsContainerData>): AtlassianContextTrackingFactory {
        this.containersData = containersData
        return this
    }

    override fun setSubjectId(subjectId: String): AbstractContextFactory {
        this.newAction = Action(action.name, action.subject, subjectId)
        return this
    }

    /**
     * Sends the subject-id copy when one was set, otherwise the original action.
     */
    override fun log() {
        if (newAction == null) {
            eventState.buildEventAndLog(action, attributes, containersData, tags)
        } else {
            eventState.buildEventAndLog(newAction!!, attributes, containersData, tags)
        }
    }

}
