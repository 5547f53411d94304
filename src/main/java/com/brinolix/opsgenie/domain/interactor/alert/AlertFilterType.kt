/*
 * Lists the alert filter choices, each with a display title, and makes them Parcelable by writing
 * only the constant's name.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import android.os.Parcel
import android.os.Parcelable

enum class AlertFilterType(val title: String) : Parcelable {
    All("All"),
    Open("Open"),
    Critical("Critical"),
    UnAcked("Unack'ed"),
    Closed("Closed"),
    NotSeen("Unseen"),
    Seen("Seen"),
    Saved("Saved");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, not the title, so a parcel is read back by constant name and
        // renaming a constant stops older parcels from being read.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertFilterType> = object : Parcelable.Creator<AlertFilterType> {
            override fun createFromParcel(parcel: Parcel): AlertFilterType {
                // valueOf throws if the string matches no constant name, and the !! throws on a
                // null string.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AlertFilterType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
