/*
 * Gathers an event's title, description, optional primary and secondary actions and screen
 * analytics into one Parcelable. writeToParcel writes the title and description inline, then a
 * flag int plus inline data for each action, then the analytics as a nested parcelable.
 * createFromParcel reads everything in the same sequence, so reordering either side breaks
 * decoding.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable

data class EventDisplayDetails(
    val titleData: EventTextData,
    val descriptionData: EventDescriptionData,
    val primaryActionData: EventActionData? = null,
    val secondaryActionData: EventActionData? = null,
    val screenAnalyticsData: EventDisplayAnalyticsData
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventDisplayDetails> = Creator()
    }

    class Creator : Parcelable.Creator<EventDisplayDetails> {
        override fun createFromParcel(source: Parcel) =
            EventDisplayDetails(
                titleData = EventTextData.CREATOR.createFromParcel(source),
                descriptionData = EventDescriptionData.CREATOR.createFromParcel(source),
                primaryActionData = if (source.readInt() == 0) null else EventActionData.CREATOR.createFromParcel(source),
                secondaryActionData = if (source.readInt() == 0) null else EventActionData.CREATOR.createFromParcel(source),
                screenAnalyticsData = source.readParcelable<EventDisplayAnalyticsData>(EventDisplayDetails::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<EventDisplayDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        titleData.writeToParcel(dest, flags)
        descriptionData.writeToParcel(dest, flags)
        if (primaryActionData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            primaryActionData.writeToParcel(dest, flags)
        }

        if (secondaryActionData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            secondaryActionData.writeToParcel(dest, flags)
        }
        // Written with its class name and matched by readParcelable using this class's loader. The
        // reader's non-null assertion relies on this field being non-null when written.
        dest.writeParcelable(screenAnalyticsData, flags)
    }
}
