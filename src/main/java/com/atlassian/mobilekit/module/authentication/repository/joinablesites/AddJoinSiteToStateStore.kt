/*
 * Data-free joinable-sites flow status held as a single object. Parcelling writes just the int 1,
 * which the Creator skips before returning this instance, so identity comparisons still hold after
 * it is read back.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable

object AddJoinSiteToStateStore : JoinableSitesFlowStatus() {
    @JvmField
    val CREATOR: Parcelable.Creator<AddJoinSiteToStateStore> = Creator()

    class Creator : Parcelable.Creator<AddJoinSiteToStateStore> {
        override fun createFromParcel(parcel: Parcel): AddJoinSiteToStateStore {
            parcel.readInt()
            return AddJoinSiteToStateStore
        }

        override fun newArray(size: Int): Array<AddJoinSiteToStateStore?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
