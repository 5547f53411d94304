/*
 * Describes a product by id and display name along with its workspaces, and writes them to a
 * parcel in a fixed order: the product id fields, the display name, the workspace count, then each
 * workspace.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AuthProductV2(
    val productId: ProductId,
    val productDisplayName: String,
    val workspaces: List<AuthWorkspace>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthProductV2> = object : Parcelable.Creator<AuthProductV2> {
            // Reading mirrors writeToParcel step for step; the display name is asserted non-null,
            // and each workspace is rebuilt through the creator that parcelableCreator resolves
            // for AuthWorkspace.
            override fun createFromParcel(parcel: Parcel): AuthProductV2 =
                AuthProductV2(
                    ProductId.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    mutableListOf<AuthWorkspace>().let { siteList ->
                        val listSize = parcel.readInt()
                        for (i in 0 until listSize) {
                            siteList.add(parcelableCreator<AuthWorkspace>().createFromParcel(parcel))
                        }
                        siteList
                    }
                )

            override fun newArray(size: Int): Array<AuthProductV2?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        productId.writeToParcel(parcel, flags)
        parcel.writeString(productDisplayName)
        // The count goes before the workspaces so the reader loops exactly that many times; with
        // no workspaces, only 0 is written.
        parcel.writeInt(workspaces.size)
        workspaces.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
