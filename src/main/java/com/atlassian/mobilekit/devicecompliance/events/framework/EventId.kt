/*
 * Enumerates the kinds of compliance event an EventOwner can evaluate.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

enum class EventId {
    INSTANT_APP,
    BAD_STORAGE,
    STALE_POLICY,
    DEVICE_INTEGRITY,
    MIN_OS,
    LOCAL_AUTH,
    DEVICE_ENCRYPTION
}
