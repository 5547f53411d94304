/*
 * Singleton status that starts the joinable-sites load. Parceling writes one placeholder int, and
 * unparceling returns the same object, so identity checks against it still hold after a round
 * trip.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable

/** Start loading the joinable sites. */
internal object LoadJoinableSites : JoinableSitesFlowStatus() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LoadJoinableSites> = object : Parcelable.Creator<LoadJoinableSites> {

        override fun createFromParcel(parcel: Parcel): LoadJoinableSites {
            // Consumes the int that writeToParcel wrote, so the parcel stays aligned for whatever
            // is read next.
            parcel.readInt()
            return LoadJoinableSites
        }

        override fun newArray(size: Int): Array<LoadJoinableSites?> {
            return arrayOfNulls(size)
        }
    }
}
