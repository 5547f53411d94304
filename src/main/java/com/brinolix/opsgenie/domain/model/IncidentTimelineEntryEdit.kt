/*
 * Records when a timeline entry was last edited and by whom, parcelling editTime as a Serializable
 * followed by the nullable actor string.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineEntryEdit(
    val editTime: Date,
    val actor: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel, time first and then actor. A null actor comes back as
     * null because that read is not forced non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(editTime)
        parcel.writeString(actor)
    }

    companion object CREATOR : Parcelable.Creator<IncidentTimelineEntryEdit> {

        override fun createFromParcel(parcel: Parcel): IncidentTimelineEntryEdit {
            return IncidentTimelineEntryEdit(
                editTime = parcel.readSerializable() as Date, actor = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IncidentTimelineEntryEdit?> {
            return Array(size){null}
        }
    }
}
