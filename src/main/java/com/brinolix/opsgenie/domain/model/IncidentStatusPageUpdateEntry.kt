/*
 * Carries an update entry's id, message, description and creation time, and parcels them as four
 * strings.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidentStatusPageUpdateEntry(
        val id: String,
        val message: String,
        val description: String,
        val createdAt: String
) : Parcelable {
    /**
     * No file descriptors or other special objects are flattened, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(message)
        parcel.writeString(description)
        parcel.writeString(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentStatusPageUpdateEntry> {
            // Fields are assigned inside apply in the exact order writeToParcel wrote them. Since
            // all four are strings, swapping two reads would silently mix up the values instead of
            // failing.
            override fun createFromParcel(parcel: Parcel): IncidentStatusPageUpdateEntry {
                val id: String
                val message: String
                val description: String
                val createdAt: String
                parcel.apply {
                    id = readString()!!
                    message = readString()!!
                    description = readString()!!
                    createdAt = readString()!!
                }
                return IncidentStatusPageUpdateEntry(id, message, description, createdAt)
            }

            override fun newArray(size: Int): Array<IncidentStatusPageUpdateEntry?> = arrayOfNulls(size)
        }
    }
}
