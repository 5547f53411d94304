/*
 * Holds what the create-site screen needs to render, including the EULA, marketing opt-in and
 * warning flags. It is written to a Parcel in the same order the creator reads it back.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import android.os.Parcel
import android.os.Parcelable

data class ShowCreateSiteScreen(
    val productName: String,
    val provisioningDomain: String,
    val softwareName: String?,
    val showEula: Boolean,
    val localeRequiresMarketingCommunicationOptIn: Boolean,
    val usersChoiceOnMarketingCommunicationOptIn: Boolean,
    val showWarning: Boolean
) : CreateSiteFlowStatus(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(provisioningDomain)
        // softwareName is the only nullable string and is read without a null check. The other two
        // strings must be present, or readString()!! throws.
        parcel.writeString(softwareName)
        // Each Boolean is written as 1 or 0, and any non-zero int reads back as true. A new field
        // needs its write and its read added at the same position.
        parcel.writeInt(if (showEula) 1 else 0)
        parcel.writeInt(if (localeRequiresMarketingCommunicationOptIn) 1 else 0)
        parcel.writeInt(if (usersChoiceOnMarketingCommunicationOptIn) 1 else 0)
        parcel.writeInt(if (showWarning) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowCreateSiteScreen> = object : Parcelable.Creator<ShowCreateSiteScreen> {
            override fun createFromParcel(parcel: Parcel) = ShowCreateSiteScreen(
                productName = parcel.readString()!!,
                provisioningDomain = parcel.readString()!!,
                softwareName = parcel.readString(),
                showEula = parcel.readInt() != 0,
                localeRequiresMarketingCommunicationOptIn = parcel.readInt() != 0,
                usersChoiceOnMarketingCommunicationOptIn = parcel.readInt() != 0,
                showWarning = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ShowCreateSiteScreen>(size)
        }
    }
}
