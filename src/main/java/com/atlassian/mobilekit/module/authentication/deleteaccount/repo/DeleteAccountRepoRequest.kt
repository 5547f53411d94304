/*
 * Describes one delete-account request as three strings and turns it into a parcel and back by
 * hand.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest

data class DeleteAccountRepoRequest(
    override val requestId: String,
    val localId: String,
    val locale: String
) : RepoRequest, Parcelable {

    /**
     * Reads the strings in the same order that writeToParcel writes them. The !! throws if any
     * read returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * This write order is the format, so the reading constructor above must follow it exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(localId)
        parcel.writeString(locale)
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR gives the static CREATOR field that Android reads when it rebuilds
     * this type from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeleteAccountRepoRequest> {
        override fun createFromParcel(parcel: Parcel) = DeleteAccountRepoRequest(parcel)

        override fun newArray(size: Int) = arrayOfNulls<DeleteAccountRepoRequest>(size)
    }
}
