/*
 * Bundles a list of products, an account profile and a remote id into one Parcelable so they can
 * be passed between Android components. writeToParcel writes the product count, each product, the
 * profile and then the remote id, and Creator.createFromParcel reads them back in exactly that
 * order, so the two must always change together.
 */
package com.atlassian.mobilekit.module.authentication

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2

@OpenClassDebug
data class SitesAndProfileResponse(
    val products: List<AuthProductV2>,
    val profile: AuthAccountProfile,
    val remoteId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many products to read before it
        // reaches the profile.
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
        profile.writeToParcel(dest, flags)
        dest.writeString(remoteId)
    }

    class Creator : Parcelable.Creator<SitesAndProfileResponse> {
        override fun createFromParcel(parcel: Parcel): SitesAndProfileResponse =
            SitesAndProfileResponse(
                products = List(parcel.readInt()) { AuthProductV2.CREATOR.createFromParcel(parcel) },
                profile = AuthAccountProfile.CREATOR.createFromParcel(parcel),
                remoteId = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<SitesAndProfileResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SitesAndProfileResponse> = Creator()
    }
}
