/*
 * Models a status page entry whose status is read by Moshi from the JSON key statusLabel, and
 * parcels it as six strings followed by a counted list of impacted services. writeToParcel and
 * createFromParcel must walk the fields in the same order. The status travels as its enum name,
 * and the services travel as a size followed by each service's own parcel form.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IncidentStatusPageEntry(
        val id: String,
        @Json(name = "statusLabel")
        val status: IncidentStatus,
        val message: String,
        val description: String,
        val createdAt: String,
        val resolutionTime: String = "",
        val impactedServices: List<ImpactedService> = listOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Enum name, not value, so IncidentStatus.valueOf on the read side can restore it.
        parcel.writeString(status.name)
        parcel.writeString(message)
        parcel.writeString(description)
        parcel.writeString(createdAt)
        parcel.writeString(resolutionTime)
        // The count goes first so the reader knows how many services follow; for example, 2
        // followed by two service records.
        parcel.writeInt(impactedServices.size)
        for (impactedService in impactedServices)
            impactedService.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentStatusPageEntry> {
            override fun createFromParcel(parcel: Parcel): IncidentStatusPageEntry {
                val id: String
                val status: IncidentStatus
                val message: String
                val description: String
                val createdAt: String
                val resolutionTime: String
                val impactedServices = mutableListOf<ImpactedService>()
                parcel.apply {
                    id = readString()!!
                    status = IncidentStatus.valueOf(readString()!!)
                    message = readString()!!
                    description = readString()!!
                    createdAt = readString()!!
                    resolutionTime = readString()!!
                    // Reads the count, then calls ImpactedService's creator that many times; a
                    // count of zero leaves the list empty.
                    repeat(readInt()) { impactedServices.add(ImpactedService.CREATOR.createFromParcel(parcel)) }
                }
                return IncidentStatusPageEntry(id, status, message, description, createdAt, resolutionTime, impactedServices)
            }

            override fun newArray(size: Int): Array<IncidentStatusPageEntry?> = arrayOfNulls(size)
        }
    }
}
