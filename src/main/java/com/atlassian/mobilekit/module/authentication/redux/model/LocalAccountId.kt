/*
 * Wraps a locally made account id string in a type kept apart from the remote id, and makes it
 * Parcelable by writing only that string.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Locally generated id of an account, distinct from [RemoteAccountId]
 */
@JvmInline
value class LocalAccountId(val value: String) : Parcelable {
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

    companion object CREATOR : Parcelable.Creator<LocalAccountId> {
        override fun createFromParcel(parcel: Parcel): LocalAccountId {
            return LocalAccountId(parcel)
        }

        override fun newArray(size: Int): Array<LocalAccountId?> {
            return arrayOfNulls(size)
        }
    }
}
