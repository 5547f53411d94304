/*
 * Holds the incident detail screen's title, request flag and last selected tab, and writes them to
 * and reads them from a Parcel by hand so the state can be saved and restored.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail

import android.os.Parcel
import android.os.Parcelable

import com.brinolix.stategenie.State

data class IncidentDetailState(
    val title: String = "Incident Detail",
    val requestOngoing: Boolean = false,
    val lastSelectedTabType: IncidentDetailTabType? = null
) : State, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (requestOngoing) 1 else 0)
        // A presence flag precedes the optional enum name, and the reader checks it first, so the
        // write order must match the reads in createFromParcel.
        parcel.writeInt(if (lastSelectedTabType == null) 0 else 1)
        if (lastSelectedTabType != null) parcel.writeString(lastSelectedTabType.name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentDetailState> {
            override fun createFromParcel(parcel: Parcel): IncidentDetailState {
                // Reads the fields in the order they were written; the tab type comes back by enum
                // name through valueOf, so renaming an IncidentDetailTabType constant breaks
                // restoring any state saved under the old name.
                return IncidentDetailState(
                    title = parcel.readString()!!,
                    requestOngoing = parcel.readInt() != 0,
                    lastSelectedTabType = parcel.readInt().let { if (it == 0) null else IncidentDetailTabType.valueOf(parcel.readString()!!) }
                )
            }

            override fun newArray(size: Int): Array<IncidentDetailState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
