/*
 * Builds analytics events by joining a fixed context (product, user identifier, data use policy,
 * aliases, groups) to each event's name and properties. Each with, replacing, add, alias and group
 * method returns a new factory with one value changed and the rest carried over, leaving the
 * current factory as it is. Trackers hold one factory and wrap these derived copies in new
 * trackers.
 */
package com.atlassian.mobilekit.module.analytics.core

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * Factory for constructing [AnalyticsEvent] objects from provided constant values and the event name & property map. Also contains
 * copy methods so that instances with different constant values can be created.
 */
class AnalyticsEventFactory @ExperimentalMobileKitApi constructor(
    val product: Product,
    eventProperties: Map<String, Any?>?,
    private val userIdentifier: UserIdentifier?,
    private val dataUsePolicyIdentifier: DataUsePolicyIdentifier,
    val aliases: Map<String, String>,
    val groups: Map<String, String>
) {
    /**
     * Copied into a new HashMap so later changes to the caller's map do not reach events built
     * here; a null map stays null rather than becoming empty.
     */
    private val eventProperties: Map<String, Any?>? = eventProperties?.let(::HashMap)

    constructor(
        product: Product,
        eventProperties: Map<String, Any?>?,
        userIdentifier: UserIdentifier?,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier
    ) : this(product, eventProperties, userIdentifier, dataUsePolicyIdentifier, emptyMap(), emptyMap())

    fun getAnalyticsEvent(eventName: String, eventProps: Map<String, Any?>?): AnalyticsEvent {
        // Starts from a copy of the base properties and puts the per-event ones on top, so the
        // event's value wins on a shared key: base {a=1, b=2} with {b=3} gives {a=1, b=3}. With no
        // base map the event map is copied on its own, and with both null the event carries null
        // properties.
        val finalEventProperties: Map<String, Any?>? = eventProperties?.let { props -> HashMap(props).also { map ->
            eventProps?.let(map::putAll)
        }} ?: eventProps?.let(::HashMap)
        return AnalyticsEvent(eventName, finalEventProperties, product, userIdentifier, dataUsePolicyIdentifier, aliases, groups)
    }

    fun withUserId(userIdentifier: UserIdentifier?, dataUsePolicyIdentifier: DataUsePolicyIdentifier): AnalyticsEventFactory =
        AnalyticsEventFactory(product, eventProperties, userIdentifier, dataUsePolicyIdentifier, aliases, groups)

    /**
     * The tenant goes through the product's updateProductWithTenant and the returned product
     * replaces the current one; properties, aliases and groups carry over.
     */
    fun withUserIdAndTenant(identifier: UserIdentifier?, tenant: String?, dataUsePolicyIdentifier: DataUsePolicyIdentifier): AnalyticsEventFactory =
        AnalyticsEventFactory(product.updateProductWithTenant(tenant), eventProperties, identifier, dataUsePolicyIdentifier, aliases, groups)

    fun replacing(product: Product): AnalyticsEventFactory =
        AnalyticsEventFactory(product, eventProperties, userIdentifier, dataUsePolicyIdentifier, aliases, groups)

    fun replacing(dataUsePolicyIdentifier: DataUsePolicyIdentifier): AnalyticsEventFactory =
        AnalyticsEventFactory(product, eventProperties, userIdentifier, dataUsePolicyIdentifier, aliases, groups)

    fun withUserIdTenantAndCloudId(
        identifier: UserIdentifier?,
        tenant: String?,
        gasV3TenantIdentifier: GASv3TenantIdentifier?,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier
    ): AnalyticsEventFactory {
        val updatedProduct = product.updateProductWithTenant(tenant, gasV3TenantIdentifier)
        return AnalyticsEventFactory(updatedProduct, eventProperties, identifier, dataUsePolicyIdentifier, aliases, groups)
    }

    /**
     * Creates a new factory with the provided properties appended onto the current factory's base event property map
     */
    fun addEventProperties(props: Map<String, Any?>?): AnalyticsEventFactory {
        // Merges the same way as getAnalyticsEvent, with the new properties overriding base keys;
        // passing null gives a factory with the same base properties.
        val newProps: Map<String, Any?>? = eventProperties?.let { oldEventProps -> HashMap(oldEventProps).also { newMap ->
            props?.let(newMap::putAll)
        }} ?: props?.let(::HashMap)

        return AnalyticsEventFactory(product, newProps, userIdentifier, dataUsePolicyIdentifier, aliases, groups)
    }

    /**
     * Map plus returns a new map, so the old factory's aliases stay as they were; an existing key
     * takes the new value.
     */
    @ExperimentalMobileKitApi
    fun alias(key: String, value: String): AnalyticsEventFactory =
        AnalyticsEventFactory(product, eventProperties, userIdentifier, dataUsePolicyIdentifier, aliases + (key to value), groups)

    @ExperimentalMobileKitApi
    fun group(key: String, value: String): AnalyticsEventFactory =
        AnalyticsEventFactory(product, eventProperties, userIdentifier, dataUsePolicyIdentifier, aliases, groups + (key to value))

    companion object { const val SEGMENT_EVENT = "SegmentEvent" }
}
