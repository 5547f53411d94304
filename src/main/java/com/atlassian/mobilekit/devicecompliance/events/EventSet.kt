/*
 * A TreeSet of events kept in comparison order, whose equals is identity-only: two sets with
 * identical contents are equal only when they are the same instance.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import java.util.TreeSet

internal class EventSet : TreeSet<Event>() {
    override fun contains(element: Event): Boolean = super.contains(element)

    override val size: Int get() = super.size

    override fun remove(element: Event): Boolean = super.remove(element)

    override fun hashCode(): Int = super.hashCode()

    override fun equals(other: Any?): Boolean = this === other
}
