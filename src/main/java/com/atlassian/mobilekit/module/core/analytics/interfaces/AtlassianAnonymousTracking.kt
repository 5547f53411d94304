/*
 * Narrows every chaining method of AnonymousTracking so calls stay typed as the Atlassian variant,
 * and each addUser overload returns an AtlassianUserTracking. The four-argument addUser is
 * redeclared without a body, so implementations of this interface must supply it instead of
 * inheriting the throwing default.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

interface AtlassianAnonymousTracking : AtlassianAnalyticsTracking, AnonymousTracking {
    override fun replacing(product: Product): AtlassianAnonymousTracking

    override fun addProperties(properties: Map<String, Any>): AtlassianAnonymousTracking

    override fun addDestinations(destinations: Set<Destination>): AtlassianAnonymousTracking

    override fun addUser(
        userIdentifier: UserIdentifier,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier
    ): AtlassianUserTracking

    override fun addUser(
        userIdentifier: UserIdentifier,
        tenant: String,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier
    ): AtlassianUserTracking

    override fun addUser(
        userIdentifier: UserIdentifier,
        tenant: String,
        gasV3TenantIdentifier: GASv3TenantIdentifier,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier
    ): AtlassianUserTracking

    /**
     * Group and alias still ignore their arguments and return this; the override only narrows the
     * type for chaining.
     */
    override fun group(key: String, value: String): AtlassianAnonymousTracking {
        return this
    }

    override fun alias(key: String, value: String): AtlassianAnonymousTracking {
        return this
    }
}
