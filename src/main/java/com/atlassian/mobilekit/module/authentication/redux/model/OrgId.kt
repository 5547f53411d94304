/*
 * Wraps an organisation id string in its own type and makes it Parcelable by writing only that
 * string and reading it back through CREATOR.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Value wrapper for an organisation id
 */
@JvmInline
value class OrgId(val value: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    /**
     * Reads the string written by writeToParcel; a null there throws a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    companion object CREATOR : Parcelable.Creator<OrgId> {
        override fun createFromParcel(parcel: Parcel): OrgId {
            return OrgId(parcel)
        }

        override fun newArray(size: Int): Array<OrgId?> {
            return arrayOfNulls(size)
        }
    }
}
