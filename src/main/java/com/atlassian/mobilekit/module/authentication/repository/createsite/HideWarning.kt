/*
 * A single status value with no fields, parcelled as one placeholder int.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import android.os.Parcel
import android.os.Parcelable

data object HideWarning : CreateSiteFlowStatus() {

    @JvmField
    val CREATOR: Parcelable.Creator<HideWarning> = object : Parcelable.Creator<HideWarning> {
        override fun createFromParcel(parcel: Parcel): HideWarning {
            // The int is read and dropped so the parcel position matches what writeToParcel wrote.
            // The shared object itself is returned.
            parcel.readInt()
            return HideWarning
        }

        override fun newArray(size: Int) = arrayOfNulls<HideWarning>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
