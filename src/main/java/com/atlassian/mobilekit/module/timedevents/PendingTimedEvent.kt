package com.atlassian.mobilekit.module.timedevents

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

/**
 * A [PendingTimedEvent] represents a [TimedEvent] that has not been recorded yet but has been started.
 * You can obtain a [TimedEvent] with a duration of now - [PendingTimedEvent].startTime and a startTime of
 * [PendingTimedEvent].startTime by calling .stop()
 *
 */
data class PendingTimedEvent internal constructor(
    internal val startTime: Long
) : Parcelable {
    /**
     * Reads the single long written by writeToParcel.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readLong()
    )

    /**
     * elapsedRealtime keeps counting through sleep and is unaffected by wall-clock changes.
     */
    internal constructor() : this(SystemClock.elapsedRealtime())

    fun stop(): TimedEvent {
        val now = SystemClock.elapsedRealtime()
        // Does not change this event, so each call measures from the same start. For example,
        // start 1000 and now 4500 give a 3500 ms duration.
        return TimedEvent("", startTime, now - startTime, emptyMap())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingTimedEvent> {
        override fun createFromParcel(parcel: Parcel): PendingTimedEvent {
            return PendingTimedEvent(parcel)
        }

        override fun newArray(size: Int): Array<PendingTimedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
