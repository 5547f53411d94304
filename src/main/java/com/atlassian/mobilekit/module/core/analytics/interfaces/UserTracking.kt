/*
 * Tracks events for an identified user: each modifier returns a UserTracking so calls chain, and
 * replacing can swap either the Product or the data-use policy. Group, alias, groups and aliases
 * keep the base defaults, which are the same instance and empty maps.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

interface UserTracking : AnalyticsTracking {
    override fun replacing(product: Product): UserTracking

    fun addProperties(properties: Map<String, Any>): UserTracking

    fun addDestinations(destinations: Set<Destination>): UserTracking

    fun replacing(dataUsePolicyIdentifier: DataUsePolicyIdentifier): UserTracking

    override fun group(key: String, value: String): UserTracking {
        return this
    }

    override fun alias(key: String, value: String): UserTracking {
        return this
    }

    override val aliases: Map<String, String>
        get() = super.aliases

    override val groups: Map<String, String>
        get() = super.groups
}
