/*
 * Holds product ids together with their sites, written to a parcel as a string list followed by a
 * count-prefixed run of sites.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines a product and its site instances.
 */
@Deprecated(
    "- Replaced by AuthProductV2",
    level = DeprecationLevel.WARNING
)
data class AuthProduct(
    val productIds: List<String>,
    val siteList: List<AuthSite>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthProduct> = object : Parcelable.Creator<AuthProduct> {
            override fun createFromParcel(parcel: Parcel): AuthProduct =
                AuthProduct(
                    parcel.createStringArrayList()!!,
                    mutableListOf<AuthSite>().let { siteList ->
                        val listSize = parcel.readInt()
                        // The loop runs as many times as the count that writeToParcel wrote, and
                        // each AuthSite reads its own fields from the shared parcel position; a
                        // count of 0 gives an empty list.
                        for (i in 0 until listSize) {
                            siteList.add(AuthSite.CREATOR.createFromParcel(parcel))
                        }
                        siteList
                    }
                )

            override fun newArray(size: Int): Array<AuthProduct?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(productIds)
        // The size goes before the sites so the reader knows where the list ends; for example, two
        // sites write 2 and then each site's fields in turn.
        parcel.writeInt(siteList.size)
        siteList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
