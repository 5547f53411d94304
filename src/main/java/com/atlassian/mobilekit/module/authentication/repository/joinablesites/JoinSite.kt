/*
 * Stateless joinable-sites flow status. Parcelling stores only the int 1, and createFromParcel
 * reads that int, ignores its value and returns this same object.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable

object JoinSite : JoinableSitesFlowStatus() {
    @JvmField
    val CREATOR: Parcelable.Creator<JoinSite> = Creator()

    class Creator : Parcelable.Creator<JoinSite> {
        override fun createFromParcel(parcel: Parcel): JoinSite {
            parcel.readInt()
            return JoinSite
        }

        override fun newArray(size: Int): Array<JoinSite?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
