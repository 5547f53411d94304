/*
 * Field-less singleton auth flow status whose Parcel form is a single int.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcel
import android.os.Parcelable

object SocialFlowStarted : AuthFlowStatus(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SocialFlowStarted> {
        override fun createFromParcel(parcel: Parcel): SocialFlowStarted {
            // Consumes the int written by writeToParcel to keep the parcel's read position
            // aligned, then returns the one shared instance, so identity checks still hold after a
            // restore.
            parcel.readInt()
            return SocialFlowStarted
        }

        override fun newArray(size: Int): Array<SocialFlowStarted?> {
            return arrayOfNulls(size)
        }
    }
}
