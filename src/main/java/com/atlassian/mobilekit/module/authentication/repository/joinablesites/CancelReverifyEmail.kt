/*
 * Stateless singleton status in the joinable-sites flow, parcelled as one marker int.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable

object CancelReverifyEmail : JoinableSitesFlowStatus() {
    @JvmField
    val CREATOR: Parcelable.Creator<CancelReverifyEmail> = Creator()

    class Creator : Parcelable.Creator<CancelReverifyEmail> {
        override fun createFromParcel(parcel: Parcel): CancelReverifyEmail {
            // The value read is ignored; reading it only advances past the int that writeToParcel
            // wrote, and then the shared object is returned.
            parcel.readInt()
            return CancelReverifyEmail
        }

        override fun newArray(size: Int): Array<CancelReverifyEmail?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
