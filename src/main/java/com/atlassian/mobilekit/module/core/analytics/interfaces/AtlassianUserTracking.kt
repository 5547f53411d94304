/*
 * Combines the Atlassian tracking contract with UserTracking and narrows each chaining method,
 * including the data-use policy replacing, to return AtlassianUserTracking. It also declares calls
 * to start and stop a UI viewed event, with an optional property map at start.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.common.MethodNotImplementedException
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

interface AtlassianUserTracking : AtlassianAnalyticsTracking, UserTracking {

    override fun replacing(product: Product): AtlassianUserTracking

    override fun addProperties(properties: Map<String, Any>): AtlassianUserTracking

    override fun addDestinations(destinations: Set<Destination>): AtlassianUserTracking

    override fun replacing(dataUsePolicyIdentifier: DataUsePolicyIdentifier): AtlassianUserTracking

    override fun group(key: String, value: String): AtlassianUserTracking {
        return this
    }

    override fun alias(key: String, value: String): AtlassianUserTracking {
        return this
    }

    /**
     * Implementations that do not override this throw MethodNotImplementedException instead of
     * returning a screen tracker.
     */
    fun userScreenTracker(screen: String): AtlassianUserScreenTracking =
        throw MethodNotImplementedException("userScreenTracker")

    fun startUIViewedEvent()

    fun startUIViewedEvent(properties: Map<String, Any>)

    fun stopUIViewedEvent()
}
