/*
 * Wraps a cloud id string in its own type and makes it Parcelable by writing only that string and
 * reading it back through CREATOR.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Value wrapper for a cloud id
 */
@JvmInline
value class CloudId(val value: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    /**
     * Reads the one string written by writeToParcel; a null string in the parcel throws a
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    companion object CREATOR : Parcelable.Creator<CloudId> {
        override fun createFromParcel(parcel: Parcel): CloudId {
            return CloudId(parcel)
        }

        override fun newArray(size: Int): Array<CloudId?> {
            return arrayOfNulls(size)
        }
    }
}
