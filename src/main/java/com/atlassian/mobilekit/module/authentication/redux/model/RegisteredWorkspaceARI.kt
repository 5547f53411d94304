/*
 * Wraps a workspace ARI string, held in the property named ari, in its own type and makes it
 * Parcelable by writing only that string and reading it back through CREATOR.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

/**
 * ARI (Atlassian resource identifier) of a registered workspace
 */
@JvmInline
value class RegisteredWorkspaceARI(val ari: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ari)
    }

    /**
     * Reads the one string written by writeToParcel; a null string in the parcel throws a
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    companion object CREATOR : Parcelable.Creator<RegisteredWorkspaceARI> {
        override fun createFromParcel(parcel: Parcel): RegisteredWorkspaceARI {
            return RegisteredWorkspaceARI(parcel)
        }

        override fun newArray(size: Int): Array<RegisteredWorkspaceARI?> {
            return arrayOfNulls(size)
        }
    }
}
