/*
 * Holds the create-site settings taken from the experiment and lets them travel in a Parcel.
 * writeToParcel writes the two booleans as 1 or 0 around the nullable platform string. Creator
 * reads them back in that same order and treats any nonzero int as true. Changing the field order
 * in one method without the other would misread the parcel.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import android.os.Parcel
import android.os.Parcelable

data class CreateSiteConfiguration(
    val isBxpSignupEnabled: Boolean,
    val platform: String?,
    val requireConsent: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateSiteConfiguration> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isBxpSignupEnabled) 1 else 0)
        dest.writeString(platform)
        dest.writeInt(if (requireConsent) 1 else 0)
    }

    class Creator : Parcelable.Creator<CreateSiteConfiguration> {
        override fun createFromParcel(source: Parcel): CreateSiteConfiguration {
            return CreateSiteConfiguration(
                isBxpSignupEnabled = source.readInt() != 0,
                platform = source.readString(),
                requireConsent = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreateSiteConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
