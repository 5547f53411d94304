/*
 * Tracks events without a user and becomes a UserTracker once a user is added through one of the
 * addUser overloads, each using the matching factory copy method. Every method returns a new
 * tracker instead of changing this one, and the overrides narrow the return type to
 * AnonymousTracking so chained calls keep the anonymous-only methods.
 */
package com.atlassian.mobilekit.module.analytics.core

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

class AnonymousTracker(
    analyticsEventFactory: AnalyticsEventFactory,
    destinations: Set<Destination>
): AnalyticsTracker(analyticsEventFactory, destinations), AnonymousTracking {
    companion object {
        private const val TAG = "AnonymousTracker"
    }

    /**
     * The new UserTracker shares this tracker's destinations and keeps its base properties,
     * aliases and groups; only the user and the policy are set.
     */
    override fun addUser(userIdentifier: UserIdentifier, dataUsePolicyIdentifier: DataUsePolicyIdentifier): UserTracking {
        return UserTracker(
            analyticsEventFactory.withUserId(userIdentifier, dataUsePolicyIdentifier),
            destinations
        )
    }

    override fun addUser(userIdentifier: UserIdentifier, tenant: String, dataUsePolicyIdentifier: DataUsePolicyIdentifier): UserTracking {
        return UserTracker(
            analyticsEventFactory.withUserIdAndTenant(userIdentifier, tenant, dataUsePolicyIdentifier),
            destinations
        )
    }

    override fun addUser(
        userIdentifier: UserIdentifier,
        tenant: String,
        gasV3TenantIdentifier: GASv3TenantIdentifier,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier
    ): UserTracking {
        return UserTracker(analyticsEventFactory.withUserIdTenantAndCloudId(userIdentifier, tenant, gasV3TenantIdentifier, dataUsePolicyIdentifier), destinations)
    }

    override fun addProperties(properties: Map<String, Any>): AnonymousTracking {
        return AnonymousTracker(analyticsEventFactory.addEventProperties(properties), destinations)
    }

    override fun replacing(product: Product): AnonymousTracking {
        return AnonymousTracker(analyticsEventFactory.replacing(product), destinations)
    }

    /**
     * Builds the union of the given set and the current one in a fresh HashSet, so neither input
     * set is changed and a destination present in both is kept once, as decided by its equals and
     * hashCode. The parameter shadows the property, which is why the current set is read as
     * this.destinations.
     */
    override fun addDestinations(destinations: Set<Destination>): AnonymousTracking {
        Sawyer.safe.d(TAG, "more destinations added to AnonymousTracking object ")
        val mutableDestinations = HashSet(destinations)
        this.destinations.let { mutableDestinations.addAll(it) }
        return AnonymousTracker(analyticsEventFactory, destinations = mutableDestinations)
    }

    /**
     * Explicitly takes the AnalyticsTracker implementation, so the value still comes from the
     * event factory.
     */
    override val aliases: Map<String, String> get() = super<AnalyticsTracker>.aliases

    override val groups: Map<String, String> get() = super<AnalyticsTracker>.groups

    /**
     * Without this override the inherited alias would return a plain AnalyticsTracker, losing
     * addUser and addDestinations.
     */
    override fun alias(key: String, value: String): AnonymousTracking =
        AnonymousTracker(analyticsEventFactory.alias(key, value), destinations)

    override fun group(key: String, value: String): AnonymousTracking =
        AnonymousTracker(analyticsEventFactory.group(key, value), destinations)
}
