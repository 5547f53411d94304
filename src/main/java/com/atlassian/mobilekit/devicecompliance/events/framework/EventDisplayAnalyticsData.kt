/*
 * Wraps a map of analytics attributes as a Parcelable. The map goes out through writeValue and
 * comes back through readValue in the Parcel constructor.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable

data class EventDisplayAnalyticsData(val attributes: Map<String, Any> = mapOf()) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(Map::class.java.classLoader) as Map<String, Any>
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every attribute value must be a type Parcel.writeValue accepts, or writing throws.
        parcel.writeValue(attributes)
    }

    companion object CREATOR : Parcelable.Creator<EventDisplayAnalyticsData> {

        override fun createFromParcel(parcel: Parcel) =
            EventDisplayAnalyticsData(parcel = parcel)

        override fun newArray(size: Int): Array<EventDisplayAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
