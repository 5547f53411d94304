/*
 * Base tracking contract: track sends a named event with optional properties, and replacing
 * returns a tracker for another Product.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.module.core.analytics.model.Product

interface AnalyticsTracking {

    fun track(eventName: String, properties: Map<String, Any>?)

    fun product(): Product

    fun replacing(product: Product): AnalyticsTracking

    /**
     * The experimental group and alias members default to no-ops: both maps stay empty and both
     * calls return the same instance, so implementations must override them to keep any values.
     */
    @ExperimentalMobileKitApi
    val groups: Map<String, String>
        get() = mapOf()

    // no-op by default
    @ExperimentalMobileKitApi
    fun group(key: String, value: String): AnalyticsTracking {
        return this
    }

    @ExperimentalMobileKitApi
    val aliases: Map<String, String>
        get() = mapOf()

    // no-op by default
    @ExperimentalMobileKitApi
    fun alias(key: String, value: String): AnalyticsTracking {
        return this
    }
}
