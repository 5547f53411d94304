/*
 * Lists the incident filter choices, each with a display title, and lets them travel in Android
 * parcels by writing only the constant's name and restoring it by name lookup.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

enum class IncidentFilterType(val title: String) : Parcelable {
    All("All"),
    Open("Open"),
    UnAcked("Unack'ed"),
    Closed("Closed"),
    Resolved("Resolved"),
    AssignedToMe("Assigned To Me"),
    Critical("Critical"),
    Saved("Saved"),
    NotSeen("Unseen");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    class Creator : Parcelable.Creator<IncidentFilterType> {
        override fun createFromParcel(parcel: Parcel): IncidentFilterType {
            // Reading must find the same name that writeToParcel wrote: valueOf throws for a name
            // with no matching constant, and !! throws on a null string.
            return IncidentFilterType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IncidentFilterType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentFilterType> = Creator()
    }
}
