package com.atlassian.mobilekit.devicecompliance.events.framework

/**
 * Write side of the compliance state: event owners post their results per event stream.
 */
interface EventChannel {
    /**
     * Replaces any event with the same id in the stream; the update happens later, on the main
     * dispatcher.
     */
    fun postAsync(event: Event, eventStreamId: String)

    /**
     * Drops every event of the stream. Must be called on the main thread.
     */
    fun clearAll(eventStreamId: String)
}
