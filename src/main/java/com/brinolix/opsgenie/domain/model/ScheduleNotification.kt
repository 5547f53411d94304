/*
 * Wraps a single message string so it can pass through an Android Parcel. writeToParcel and
 * CREATOR use the same one-field layout.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Schedule notification carrying a message.
 *
 * @param message the content to display.
 */
data class ScheduleNotification(
    val message: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleNotification> = object : Parcelable.Creator<ScheduleNotification> {

            // Throws NullPointerException if the parcel holds null where the message should be.
            override fun createFromParcel(parcel: Parcel) = ScheduleNotification(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ScheduleNotification>(size)
        }
    }
}
