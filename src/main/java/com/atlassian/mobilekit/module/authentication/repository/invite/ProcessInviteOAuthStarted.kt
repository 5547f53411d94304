/*
 * Singleton invite-flow status with no data of its own, so its parcel form is one placeholder int.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import android.os.Parcel
import android.os.Parcelable

object ProcessInviteOAuthStarted : InviteFlowStatus() {
    @JvmField
    val CREATOR: Parcelable.Creator<ProcessInviteOAuthStarted> = Creator()

    class Creator : Parcelable.Creator<ProcessInviteOAuthStarted> {
        override fun createFromParcel(parcel: Parcel): ProcessInviteOAuthStarted {
            // Consumes the placeholder to keep the parcel position aligned, then returns the
            // shared instance instead of a new object.
            parcel.readInt()
            return ProcessInviteOAuthStarted
        }

        override fun newArray(size: Int): Array<ProcessInviteOAuthStarted?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
