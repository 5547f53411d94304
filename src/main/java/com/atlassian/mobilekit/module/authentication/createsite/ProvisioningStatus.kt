/*
 * Models the three states of a site provisioning request and parcels them by hand. writeToParcel
 * stores the runtime class of the instance, followed by the CloudId only for Created. CREATOR
 * reads the class back, picks the matching state, and reads the CloudId only in that case.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

sealed class ProvisioningStatus : Parcelable {
    data object Creating : ProvisioningStatus()
    data class Created(val cloudId: CloudId) : ProvisioningStatus()
    data object Failed : ProvisioningStatus()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvisioningStatus> = object : Parcelable.Creator<ProvisioningStatus> {
            @Suppress("ReturnCount")
            override fun createFromParcel(parcel: Parcel): ProvisioningStatus {
                // The class object read from the parcel is compared against each subtype's class,
                // so any other class throws IllegalArgumentException.
                return when (
                    @Suppress("DEPRECATION")
                    ParcelCompat.readSerializable(
                        parcel,
                        ProvisioningStatus::class.java.classLoader,
                        Class::class.java
                    )
                ) {
                    Creating::class.java -> Creating
                    // The non-null assertion throws if the CloudId that writeToParcel adds for
                    // Created is absent.
                    Created::class.java -> Created(
                        parcel.readParcelable<CloudId>(CloudId::class.java.classLoader)!!
                    )
                    Failed::class.java -> Failed
                    else -> throw IllegalArgumentException("Unknown ProvisioningStatus class")
                }
            }

            override fun newArray(size: Int): Array<ProvisioningStatus?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(javaClass)
        if (this is Created) {
            parcel.writeParcelable(cloudId, flags)
        }
    }
}
