/*
 * Holds the analytics subject id and extra attributes for an event action, and writes them to a
 * Parcel by hand.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceActionSubjectId

data class EventActionAnalyticsData(
    val actionSubjectId: DeviceComplianceActionSubjectId,
    val attributes: Map<String, Any> = emptyMap(),
) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(DeviceComplianceActionSubjectId::class.java.classLoader) as DeviceComplianceActionSubjectId,
        parcel.readValue(Map::class.java.classLoader) as Map<String, Any>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(actionSubjectId)
        // writeValue accepts only value types Parcel can marshal, so any other attribute value
        // makes the write throw.
        parcel.writeValue(attributes)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Android finds the static creator it needs to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EventActionAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): EventActionAnalyticsData = EventActionAnalyticsData(parcel)

        override fun newArray(size: Int): Array<EventActionAnalyticsData?> = arrayOfNulls(size)
    }
}
