/*
 * Wraps a remote account id string in a type kept apart from the local id, and makes it Parcelable
 * by writing only that string and reading it back.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Remote account id of an account, distinct from [LocalAccountId]
 */
@JvmInline
value class RemoteAccountId(val value: String): Parcelable {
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

    companion object CREATOR : Parcelable.Creator<RemoteAccountId> {
        override fun createFromParcel(parcel: Parcel): RemoteAccountId {
            return RemoteAccountId(parcel)
        }

        override fun newArray(size: Int): Array<RemoteAccountId?> {
            return arrayOfNulls(size)
        }
    }
}
