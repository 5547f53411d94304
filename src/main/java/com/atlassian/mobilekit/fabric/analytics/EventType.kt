package com.atlassian.mobilekit.fabric.analytics

/**
 * [EventType] enum of the constants that describe the various [AnalyticsTracker] event types
 * that are recordable by the tracker
 */
enum class EventType {

    /**
     * Event type used to describe a UI change event
     */
    UI,

    /**
     * Event type used to describe an operational event
     */
    OPS,

    /**
     * Event type used to describe a track event
     */
    TRACK
}
