/*
 * Defines the single action offered on a status update entry with its label, parcelled by constant
 * name so it fits in a Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status

import android.os.Parcel
import android.os.Parcelable

enum class IncidentStatusUpdateEntryAction(
    val title: String,
) : Parcelable {
    EditUpdate(title = "Edit update"),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, not title; createFromParcel gets the constant back through
        // valueOf, which supplies its label.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentStatusUpdateEntryAction> {

            override fun createFromParcel(source: Parcel): IncidentStatusUpdateEntryAction {
                return IncidentStatusUpdateEntryAction.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<IncidentStatusUpdateEntryAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
