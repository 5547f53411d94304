/*
 * Builds and logs one analytics event per track call. It picks a context for the event type, then
 * sets the action, attributes, containers and tags. The constructor's fixed attributes and tags
 * are merged into every event.
 */
package com.atlassian.mobilekit.fabric.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

/**
 * A generic tracker for creating analytics events
 */
class AnalyticsTracker(
    private val analyticsContextProvider: AnalyticsContextProvider,
    private val fixedAttributes: Map<String, Any> = emptyMap(),
    private val fixedTags: List<String> = emptyList()
) {
    fun track(
        eventType: EventType,
        action: String,
        actionSubject: String,
        actionSubjectId: String? = null,
        source: String? = null,
        attributes: Map<String, Any> = emptyMap(),
        containers: Map<String, AnalyticsContainerData> = emptyMap(),
        tags: List<String> = emptyList()
    ) {
        // Map plus lets later keys win, so fixedAttributes override caller attributes with the
        // same key, and a non-null source overrides both: attributes "source" to "a" with source
        // "b" logs "b". Tags are concatenated and duplicates are kept.
        val abstractContextFactory: AbstractContextFactory = analyticsContextProvider.contextFor(eventType)
            .action(action, actionSubject)
            .setAttributes(attributes + fixedAttributes + listOfNotNull(source?.let { "source" to it }))
            .setContainers(containers)
            .setTags(tags + fixedTags)

        // The subject id is set only when present, and before log so it is included.
        actionSubjectId?.let { abstractContextFactory.setSubjectId(it) }
        abstractContextFactory.log()
    }

    /**
     * The when covers every EventType constant, so adding a constant requires a branch here.
     */
    private fun AnalyticsContextProvider.contextFor(eventType: EventType): AtlassianContextTracking {
        return when (eventType) {
            EventType.UI -> uiContext()
            EventType.OPS -> operationalContext()
            EventType.TRACK -> trackContext()
        }
    }
}
