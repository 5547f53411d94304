package com.atlassian.mobilekit.module.authentication.localauth

import android.os.Parcel
import android.os.Parcelable

/**
 * A configuration class to customize the look of the LocalAuth flow.
 */
data class LocalAuthProductInfo(
        /**
         * Resource Id of the string that will be used as Product name.
         */
        val productName: Int,

        /**
         * Resource Id of the drawable that will be used as Product logo.
         */
        val productLogo: Int
) : Parcelable {

    /**
     * Android reads Parcelables through this companion, which must be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<LocalAuthProductInfo> {
        override fun createFromParcel(parcel: Parcel): LocalAuthProductInfo {
            return LocalAuthProductInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocalAuthProductInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads happen in the same order as writeToParcel writes. Reordering either side swaps name
     * and logo without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productName)
        parcel.writeInt(productLogo)
    }
}
