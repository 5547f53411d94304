/*
 * Lists the actions available on an impacted service, each with a display title and a flag for
 * whether it needs confirmation. It is Parcelable so it can be passed through a Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.os.Parcel
import android.os.Parcelable

enum class IncidentDetailServiceAction(
    val title: String,
    val confirmationRequired: Boolean
) : Parcelable {
    Remove("Remove impacted service", confirmationRequired = true),
    GoToServiceStatus("Go to service status", confirmationRequired = false);

    override fun describeContents() = 0

    /**
     * Only the constant's name is written. `createFromParcel` restores it with `valueOf`, which
     * throws if the string is null or unknown.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<IncidentDetailServiceAction> {

        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<IncidentDetailServiceAction?> =
            Array(size) { null }
    }
}
