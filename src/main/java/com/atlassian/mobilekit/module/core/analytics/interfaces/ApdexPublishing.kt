/*
 * Publishes a TimedEvent paired with the ApdexMetadata that describes it.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

interface ApdexPublishing {

    fun publish(timedEvent: TimedEvent, apdexMeta: ApdexMetadata)
}
