/*
 * Holds one chosen joinable site and implements Parcelable by hand. writeToParcel and the Parcel
 * constructor must keep the same field order: four strings, then the product list.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import android.os.Parcel
import android.os.Parcelable

data class JoinableSiteSelection(
    val selectedSiteUrl: String,
    val cloudID: String,
    val siteName: String,
    val avatarUrl: String,
    val products: List<String>
) : Parcelable {

    /**
     * Each !! throws if the parcel holds null where a value is expected.
     */
    constructor(parcel: Parcel) : this(
        selectedSiteUrl = parcel.readString()!!,
        cloudID = parcel.readString()!!,
        siteName = parcel.readString()!!,
        avatarUrl = parcel.readString()!!,
        products = parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedSiteUrl)
        parcel.writeString(cloudID)
        parcel.writeString(siteName)
        parcel.writeString(avatarUrl)
        parcel.writeStringList(products)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that name when it rebuilds instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<JoinableSiteSelection> {
        override fun createFromParcel(parcel: Parcel): JoinableSiteSelection {
            return JoinableSiteSelection(parcel)
        }

        override fun newArray(size: Int): Array<JoinableSiteSelection?> {
            return arrayOfNulls(size)
        }
    }
}
