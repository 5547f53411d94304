/*
 * Stateless singleton status for the joinable-sites flow whose parcel form is one placeholder int.
 * The Creator reads that int to stay aligned with writeToParcel and returns the one instance.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable

object JoinSiteTracking : JoinableSitesFlowStatus() {
    @JvmField
    val CREATOR: Parcelable.Creator<JoinSiteTracking> = Creator()

    class Creator : Parcelable.Creator<JoinSiteTracking> {
        override fun createFromParcel(parcel: Parcel): JoinSiteTracking {
            parcel.readInt()
            return JoinSiteTracking
        }

        override fun newArray(size: Int): Array<JoinSiteTracking?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
