/*
 * Pairs an alert reference string with the kind of reference it is, and parcels them as two
 * strings.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AlertIdentifier(val qualifier: String, val type: AlertIdentifierType) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AlertIdentifier> {
        override fun createFromParcel(parcel: Parcel): AlertIdentifier {
            // Reads the qualifier and then the type name, the same order writeToParcel writes
            // them; changing the order on only one side would mix up the fields.
            return AlertIdentifier(parcel.readString()!!, AlertIdentifierType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<AlertIdentifier?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qualifier)
        parcel.writeString(type.name)
    }
}
