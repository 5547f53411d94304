package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

/**
 * Only publishers that implement TimedEventPublishing
 * interface can be passed to this method because it expects `publisher`
 * to be provided.
 */
interface TimedEventProviding {
    /**
     * Builds the event for the given publisher, so one provider can serve several publishers.
     */
    fun event(publisher: TimedEventPublishing): TimedEvent?
}
