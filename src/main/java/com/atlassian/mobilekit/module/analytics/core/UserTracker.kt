/*
 * Tracks events for a known user, such as the trackers AnonymousTracker.addUser returns, whose
 * factory already holds the user identifier and data use policy. Each method returns a new
 * UserTracker wrapping a derived factory, so the user context carries through added properties,
 * destinations, product, policy, aliases and groups.
 */
package com.atlassian.mobilekit.module.analytics.core

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

class UserTracker(
    eventFactory: AnalyticsEventFactory,
    destinations: Set<Destination>
): AnalyticsTracker(eventFactory, destinations), UserTracking {
    companion object {
        private const val TAG = "UserTracker"
    }

    override fun addProperties(properties: Map<String, Any>): UserTracking {
        return UserTracker(analyticsEventFactory.addEventProperties(properties), destinations)
    }

    /**
     * Copies the current destinations, then the new ones, into a fresh set; the result is the same
     * union AnonymousTracker builds, and neither input set is changed.
     */
    override fun addDestinations(destinations: Set<Destination>): UserTracking {
        Sawyer.safe.d(TAG, "more destinations added to AnonymousTracking object ")
        val mutableDestinations = HashSet<Destination>()
        this.destinations.let { mutableDestinations.addAll(it) }
        destinations.let { mutableDestinations.addAll(it) }
        return UserTracker(analyticsEventFactory, mutableDestinations)
    }

    override fun replacing(product: Product): UserTracking {
        return UserTracker(analyticsEventFactory.replacing(product), destinations)
    }

    /**
     * Only the policy changes; the user identifier from the current factory is kept.
     */
    override fun replacing(dataUsePolicyIdentifier: DataUsePolicyIdentifier): UserTracking {
        return UserTracker(analyticsEventFactory.replacing(dataUsePolicyIdentifier), destinations)
    }

    override fun product(): Product = analyticsEventFactory.product


    override val aliases: Map<String, String> get() = super<AnalyticsTracker>.aliases

    override val groups: Map<String, String> get() = super<AnalyticsTracker>.groups

    /**
     * Overridden to stay a UserTracker so chained calls keep methods such as replacing by data use
     * policy.
     */
    override fun alias(key: String, value: String): UserTracking =
        UserTracker(analyticsEventFactory.alias(key, value), destinations)

    override fun group(key: String, value: String): UserTracking =
        UserTracker(analyticsEventFactory.group(key, value), destinations)
}
