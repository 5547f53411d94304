/*
 * Names a responder to an alert by id, optional name and optional type, and makes it parcelable.
 * The writer and the creator must agree on field order: id, name, a presence flag, and then the
 * type's own data.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AlertResponder(
        val id: String,
        val name: String?,
        val type: AlertResponderType?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // A 0 or 1 flag records whether a type follows, because a null enum cannot be written. The
        // creator reads this flag before deciding whether to read a type.
        if (type == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlertResponder> = object : Parcelable.Creator<AlertResponder> {
            override fun createFromParcel(parcel: Parcel): AlertResponder {
                // The id is required, so a null string read here throws at the !! operator.
                return AlertResponder(
                        parcel.readString()!!,
                        parcel.readString(),
                    if (parcel.readInt() == 0) null else AlertResponderType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AlertResponder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
