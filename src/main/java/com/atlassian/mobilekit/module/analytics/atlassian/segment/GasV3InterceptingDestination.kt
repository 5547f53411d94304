/*
 * Passes on only those analytics events whose "SegmentEvent" property holds a GasV3BaseEvent,
 * handing each to the subclass track methods with the event's product, data use policy, aliases
 * and groups. A null event is ignored. An event whose user identifier is present but not a
 * supported Segment identifier is dropped with a debug log. Subclasses must implement the
 * four-argument track, and the six-argument overload forwards to it unless overridden.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.GasV3BaseEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product

/**
 * Abstract destination that intercepts only GasV3BaseEvents.
 */
abstract class GasV3InterceptingDestination : Destination {
    companion object {
        private const val TAG = "GasV3InterceptingDestination"
    }

    override fun track(analyticsEvent: AnalyticsEvent?) {
        analyticsEvent?.let {
            val event = it.properties["SegmentEvent"]
            val userIdentifier = it.userIdentifier

            // A null identifier still goes through; only a non-null identifier that fails the
            // check stops the event.
            if (userIdentifier != null && !userIdentifier.isSupportedSegmentUserIdentifier()) {
                Sawyer.safe.d(TAG, "Not a valid User Identifier")
                // Because let is inline, this return leaves track itself.
                return
            }

            when (event) {
                is GasV3BaseEvent -> {
                    track(event, userIdentifier, it.product, it.dataUsePolicyIdentifier, it.aliases, it.groups)
                }
                else -> {
                    Sawyer.safe.d(TAG, "Ignoring the event at Segment Destination")
                }
            }
        }
    }

    /**
     * Overriding with aliases and groups is optional.
     * track api without aliases and groups will be invoked in case no override is given.
     */
    @ExperimentalMobileKitApi
    open fun track(
        event: GasV3BaseEvent,
        userIdentifier: UserIdentifier?,
        product: Product,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>
    ) {
        // This default drops aliases and groups, so a subclass that needs them must override this
        // overload.
        track(event, userIdentifier, product, dataUsePolicyIdentifier)
    }

    abstract fun track(
        event: GasV3BaseEvent,
        userIdentifier: UserIdentifier?,
        product: Product,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier
    )
}
