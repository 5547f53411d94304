/*
 * Stateless singleton status for the site-creation step, whose parcel form is a single int.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import android.os.Parcel
import android.os.Parcelable

object CreateSite : CreateSiteFlowStatus() {
    @JvmField
    val CREATOR: Parcelable.Creator<CreateSite> = CreateSite.Creator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<CreateSite> {
        override fun createFromParcel(parcel: Parcel): CreateSite {
            // Consumes the int written by writeToParcel so the parcel position stays aligned, then
            // returns the one shared instance.
            parcel.readInt()
            return CreateSite
        }

        override fun newArray(size: Int): Array<CreateSite?> {
            return arrayOfNulls(size)
        }
    }
}
