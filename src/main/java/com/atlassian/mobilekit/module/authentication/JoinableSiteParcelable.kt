/*
 * Carries a joinable site's id, product list, address, display name and avatar across Android
 * parcels. writeToParcel writes the five fields in a fixed order, and CREATOR reads them back
 * through the private Parcel constructor in that same order.
 */
package com.atlassian.mobilekit.module.authentication

import android.os.Parcel
import android.os.Parcelable

data class JoinableSiteParcelable(
    val cloudId: String,
    val products: List<String>,
    val url: String,
    val displayName: String,
    val avatarUrl: String
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string or list read
     * back throws through the non-null assertions.
     */
    private constructor(source: Parcel) :
        this(
            source.readString()!!,
            source.createStringArrayList()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cloudId)
        dest.writeStringList(products)
        dest.writeString(url)
        dest.writeString(displayName)
        dest.writeString(avatarUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinableSiteParcelable> = object : Parcelable.Creator<JoinableSiteParcelable> {
            override fun createFromParcel(source: Parcel) = JoinableSiteParcelable(source)
            override fun newArray(size: Int) = arrayOfNulls<JoinableSiteParcelable?>(size)
        }
    }
}
