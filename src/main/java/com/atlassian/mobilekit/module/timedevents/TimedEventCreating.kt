/*
 * Default methods create a PendingTimedEvent and finish one by delegating to its own stop().
 */
package com.atlassian.mobilekit.module.timedevents

import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

interface TimedEventCreating {
    fun start(): PendingTimedEvent {
        return PendingTimedEvent()
    }

    fun stop(pendingEvent: PendingTimedEvent): TimedEvent {
        return pendingEvent.stop()
    }
}
