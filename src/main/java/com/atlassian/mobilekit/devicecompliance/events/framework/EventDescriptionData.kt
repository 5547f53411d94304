/*
 * Pairs a required description text with an optional accessibility text as a Parcelable. The
 * optional field is written behind an int flag that createFromParcel checks before reading, so
 * both sides must keep the same order and flag values.
 */
package com.atlassian.mobilekit.devicecompliance.events.framework

import android.os.Parcel
import android.os.Parcelable

data class EventDescriptionData(val descriptionText: EventTextData, val accessibilityText: EventTextData? = null) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventDescriptionData> = Creator()
    }

    class Creator : Parcelable.Creator<EventDescriptionData> {
        override fun createFromParcel(source: Parcel) =
            EventDescriptionData(
                descriptionText = EventTextData.CREATOR.createFromParcel(source),
                accessibilityText = if (source.readInt() == 0) null else EventTextData.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<EventDescriptionData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        descriptionText.writeToParcel(dest, flags)
        // Flag 0 means absent and 1 means the inline text follows. For example, a null
        // accessibility text writes only the int 0.
        if (accessibilityText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            accessibilityText.writeToParcel(dest, flags)
        }
    }
}
