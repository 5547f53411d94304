package com.atlassian.mobilekit.devicecompliance.events.framework

import java.util.SortedSet

/**
 * Returns the first NonCompliantEvent in the set's sort order, so its comparator decides
 * precedence. Returns null when the set is empty or has none.
 */
fun SortedSet<Event>.firstNotCompliantEvent(): Event.NonCompliantEvent? {
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        iterator.next().let {
            if (it is Event.NonCompliantEvent) return it
        }
    }
    return null
}

fun SortedSet<Event>.firstEvaluationErrorEvent(): Event.ComplianceErrorEvent? {
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        iterator.next().let {
            if (it is Event.ComplianceErrorEvent) return it
        }
    }
    return null
}
