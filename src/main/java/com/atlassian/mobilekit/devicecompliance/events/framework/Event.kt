/*
 * Models one compliance result per event id as a parcelable sealed type, plus helpers that scan a
 * sorted event set for its first failing or erroring entry.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.SortedSet

@Parcelize
sealed class Event(open val id: EventId) : Comparable<Event>, Parcelable {
    @Parcelize
    data class ComplianceErrorEvent(override val id: EventId) : Event(id)

    @Parcelize
    data class NonCompliantEvent(
        override val id: EventId,
        val eventDisplayDetails: EventDisplayDetails,
    ) : Event(id)

    @Parcelize
    data class CompliantEvent(override val id: EventId) : Event(id)

    /**
     * Ordering uses only the enum order of the id, so a sorted set treats two events with the same
     * id as equal and keeps just the one added first.
     */
    override fun compareTo(other: Event): Int = id.compareTo(other.id)

    override fun toString(): String {
        return "Event($id, ${id.ordinal})"
    }
}

/**
 * Walks the set in id order and returns the first non-compliant event, or null when there is none
 * or the set is empty.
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
