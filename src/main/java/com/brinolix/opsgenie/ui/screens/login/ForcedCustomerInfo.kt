/*
 * Carries the username, customer name and region of the account to log in to as a Parcelable, so
 * it can travel in intents or bundles. The parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.brinolix.opsgenie.ui.screens.login

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.Region

// Username, customer name and region of the account to log in to
data class ForcedCustomerInfo(
    val username: String,
    val customerName: String,
    val region: Region
) : Parcelable {
    /**
     * Reads must follow the write order: two strings, then the region. A null value fails its cast
     * and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readParcelable(ForcedCustomerInfo::class.java.classLoader) as Region
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(customerName)
        parcel.writeParcelable(region, flags)
    }

    override fun describeContents() = 0

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ForcedCustomerInfo> {
        override fun createFromParcel(parcel: Parcel) = ForcedCustomerInfo(parcel)

        override fun newArray(size: Int): Array<ForcedCustomerInfo?> = arrayOfNulls(size)
    }
}
