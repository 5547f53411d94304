/*
 * Exposes, for each event stream id, a state flow of that stream's events held in sorted order.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import java.util.SortedSet
import kotlinx.coroutines.flow.StateFlow

interface ComplianceState {
    fun getEventsData(eventStreamId: String): StateFlow<SortedSet<Event>>
}
