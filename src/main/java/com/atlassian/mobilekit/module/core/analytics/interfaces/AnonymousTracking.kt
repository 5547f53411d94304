/*
 * Extends the base contract for events without a user: each add or replacing call returns an
 * AnonymousTracking so calls chain, and the addUser overloads turn it into a UserTracking bound to
 * a user identifier, a data-use policy and, in two overloads, a tenant. The group and alias
 * overrides only narrow the return type and still return this.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

interface AnonymousTracking : AnalyticsTracking {
    override fun replacing(product: Product): AnonymousTracking

    fun addProperties(properties: Map<String, Any>): AnonymousTracking

    fun addDestinations(destinations: Set<Destination>): AnonymousTracking

    fun addUser(userIdentifier: UserIdentifier, dataUsePolicyIdentifier: DataUsePolicyIdentifier): UserTracking

    fun addUser(userIdentifier: UserIdentifier, tenant: String, dataUsePolicyIdentifier: DataUsePolicyIdentifier): UserTracking

    /**
     * An implementation that does not override this overload throws NotImplementedError when it is
     * called.
     */
    fun addUser(
        userIdentifier: UserIdentifier,
        tenant: String,
        gasV3TenantIdentifier: GASv3TenantIdentifier,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier
    ): UserTracking =
        throw NotImplementedError("Missing implementation for addUser(userIdentifier, tenant, gasV3TenantIdenitifier")

    @ExperimentalMobileKitApi
    override fun group(key: String, value: String): AnonymousTracking {
        return this
    }

    @ExperimentalMobileKitApi
    override fun alias(key: String, value: String): AnonymousTracking {
        return this
    }

    /**
     * Both properties forward to the AnalyticsTracking defaults, which are empty maps.
     */
    override val aliases: Map<String, String>
        get() = super.aliases

    override val groups: Map<String, String>
        get() = super.groups
}
