package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.analytics.atlassian.AnalyticsIdentifiers
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

/**
 * In some circumstances, different SDKs need to be able to listen to each-others events. To that end
 * the singleton object 'DevEnvironmentSegment' is made available, consumers will need to add themselves as listeners to it.
 */
object DevEnvironmentSegment : ISegment {
    /**
     * Duplicates are kept, so a listener added twice gets every event twice, and removeListener
     * drops only the first copy.
     */
    private val listeners = mutableListOf<ISegment>()

    fun addListener(listener: ISegment) {
        listeners.add(listener)
    }

    fun removeListener(listener: ISegment) {
        listeners.remove(listener)
    }

    /**
     * Listener identifiers are never combined; this is always null.
     */
    override fun getIdentifiers(): AnalyticsIdentifiers? = null

    override fun track(user: UserIdentifier?, eventName: String, properties: Map<String, *>) {
        // Forwarded in registration order; with no listeners the event is simply dropped.
        listeners.forEach { it.track(user = user, eventName = eventName, properties = properties) }
    }

    override fun screen(user: UserIdentifier?, name: String?, properties: Map<String, *>) {
        listeners.forEach { it.screen(user = user, name = name, properties = properties) }
    }
}
