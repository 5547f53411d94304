/*
 * Pairs a nullable id with a nullable name and writes both to a Parcel as strings, id first and
 * then name.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IdNamePair(
    val id: String?,
    val name: String?,
) : Parcelable {
    /**
     * Reads back in write order. Both fields accept null, so no assertion is needed here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * As a static field, CREATOR is where Android finds this class's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IdNamePair> = object : Parcelable.Creator<IdNamePair> {
            override fun createFromParcel(parcel: Parcel): IdNamePair {
                return IdNamePair(parcel)
            }

            override fun newArray(size: Int): Array<IdNamePair?> {
                return arrayOfNulls(size)
            }
        }
    }
}
