/*
 * Lists the overflow-menu actions for a status entry, each with its display label, and makes them
 * Parcelable so a chosen action can be passed in a Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status

import android.os.Parcel
import android.os.Parcelable

enum class IncidentStatusMoreMenuAction(
    val title: String,
) : Parcelable {
    SendUpdate(title = "Send update"),
    GoToIncidentDetail(title = "Go to incident detail"),
    EditTitleDescription(title = "Edit status entry"),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncidentStatusMoreMenuAction> {

            override fun createFromParcel(source: Parcel): IncidentStatusMoreMenuAction {
                // Restores by constant name through valueOf, so renaming a constant breaks reading
                // parcels written under the old name, and a null string throws.
                return IncidentStatusMoreMenuAction.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<IncidentStatusMoreMenuAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
