/*
 * Singleton status marking that email re-verification has begun. It is parceled as a single
 * placeholder int, which is read and discarded on the way back, and the same instance is returned.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable

/**
 * Status indicating that re-verification of the user's email address has started.
 */
object ReverifyEmailStarted : JoinableSitesFlowStatus() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReverifyEmailStarted> = object : Parcelable.Creator<ReverifyEmailStarted> {

        override fun createFromParcel(parcel: Parcel): ReverifyEmailStarted {
            // Reading the placeholder int keeps every later read in the parcel at the right
            // position.
            parcel.readInt()
            return ReverifyEmailStarted
        }

        override fun newArray(size: Int): Array<ReverifyEmailStarted?> {
            return arrayOfNulls(size)
        }
    }
}
