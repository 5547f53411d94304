package com.atlassian.mobilekit.devicecompliance.events.framework

/**
 * Holds the compliance state: read through globalState, written through defaultEventChannel.
 */
interface EventsCentral {
    val globalState: ComplianceState
    val defaultEventChannel: EventChannel
}
