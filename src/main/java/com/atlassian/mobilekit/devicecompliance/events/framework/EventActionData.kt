/*
 * Carries a title, an action and its analytics data as one Parcelable. Creator.createFromParcel
 * reads the fields in exactly the order writeToParcel writes them: the title inline through its
 * CREATOR, then the action and the analytics data as nested parcelables.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable

data class EventActionData(
    val title: EventTextData,
    val action: EventAction,
    val actionAnalyticsData: EventActionAnalyticsData
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventActionData> = Creator()
    }

    class Creator : Parcelable.Creator<EventActionData> {
        override fun createFromParcel(source: Parcel) = EventActionData(
            title = EventTextData.CREATOR.createFromParcel(source),
            action = source.readParcelable<EventAction>(EventActionData::class.java.classLoader)!!,
            actionAnalyticsData = source.readParcelable(EventActionData::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<EventActionData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The title is written inline without a class name, so the reader must call
        // EventTextData.CREATOR directly rather than readParcelable.
        title.writeToParcel(dest, flags)
        dest.writeParcelable(action, flags)
        dest.writeParcelable(actionAnalyticsData, flags)
    }
}
