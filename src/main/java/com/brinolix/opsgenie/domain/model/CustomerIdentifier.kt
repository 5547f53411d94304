/*
 * Carries a user and customer identity across Android Parcels as three strings, written and read
 * in the same order.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerIdentifier(
    val userId: String,
    val customerId: String,
    val customerName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userId)
            writeString(customerId)
            writeString(customerName)
        }
    }

    companion object {
        /**
         * This shared default has three fixed literal strings as its fields.
         */
        val UNKNOWN: CustomerIdentifier = CustomerIdentifier(
            "unknownUserId",
            "unknownCustomerId",
            "unknownCustomerName"
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerIdentifier> {
            override fun createFromParcel(parcel: Parcel): CustomerIdentifier {
                return with(parcel) {
                    // Each !! throws if its string comes back null, because all three properties
                    // are non-null.
                    CustomerIdentifier(
                        readString()!!,
                        readString()!!,
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<CustomerIdentifier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
