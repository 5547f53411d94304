/*
 * Sends each tracked event, built by the held event factory, to every destination in its set.
 * Trackers derived through replacing, alias and group wrap a new factory but reuse the same
 * destination set object.
 */
package com.atlassian.mobilekit.module.analytics.core

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * Provides core mechanism to forward the generated event to all registered destinations
 */
open class AnalyticsTracker(val analyticsEventFactory: AnalyticsEventFactory, val destinations: Set<Destination>): AnalyticsTracking {
    /**
     * Read straight from the factory, so they reflect whatever aliases and groups it was built
     * with.
     */
    @ExperimentalMobileKitApi override val aliases: Map<String, String>
        get() = analyticsEventFactory.aliases
    @ExperimentalMobileKitApi override val groups: Map<String, String>
        get() = analyticsEventFactory.groups

    /**
     * One event instance is built and handed to each destination in turn, in the set's iteration
     * order; an exception thrown by a destination stops the remaining ones.
     */
    override fun track(eventName: String, properties: Map<String, Any>?) {
        val analyticsEvent = analyticsEventFactory.getAnalyticsEvent(eventName, properties)
        destinations.forEach { destination -> destination.track(analyticsEvent) }
    }

    override fun replacing(product: Product): AnalyticsTracking = AnalyticsTracker(analyticsEventFactory.replacing(product), destinations)

    override fun product(): Product = analyticsEventFactory.product

    override fun alias(key: String, value: String): AnalyticsTracking =
        AnalyticsTracker(analyticsEventFactory.alias(key, value), destinations)

    override fun group(key: String, value: String): AnalyticsTracking =
        AnalyticsTracker(analyticsEventFactory.group(key, value), destinations)
}
