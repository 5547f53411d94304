/*
 * Holds an alert's id with an optional tiny id and lets the pair travel through an Android Parcel.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote

import android.os.Parcel
import android.os.Parcelable

data class AlertIdAndTinyId(
    val id: String,
    val tinyId: String?,
) : Parcelable {
    /**
     * Prefers the tiny id, so id "abc" with tinyId "42" prints "42", and with a null tinyId prints
     * "abc".
     */
    override fun toString(): String = tinyId ?: id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tinyId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlertIdAndTinyId> {
        override fun createFromParcel(parcel: Parcel): AlertIdAndTinyId {
            // Reads in the order writeToParcel wrote, id then tinyId.
            return AlertIdAndTinyId(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<AlertIdAndTinyId?> {
            return arrayOfNulls(size)
        }
    }
}
