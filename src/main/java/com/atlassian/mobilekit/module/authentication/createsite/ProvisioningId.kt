/*
 * Wraps a provisioning request identifier together with the service that issued it, as one of two
 * subtypes, and makes it parcelable by hand. writeToParcel writes the service id string and then
 * the raw value, and CREATOR reads them back in that same order, using the service id to choose
 * which subtype to build.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

/**
 * Provisioning IDs are the IDs used by COFS/CCP in order to identify a provisioning request.
 */
sealed class ProvisioningId(val value: String, val service: Service) : Parcelable {
    data class COFSProvisioningId(val id: CloudId) : ProvisioningId(id.value, Service.COFS)

    data class CCPProvisioningId(val provisioningId: String) : ProvisioningId(provisioningId, Service.CCP)

    enum class Service(val id: String) {
        COFS("cofs"),
        CCP("ccp")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvisioningId> = object : Parcelable.Creator<ProvisioningId> {
            @Suppress("ReturnCount")
            override fun createFromParcel(parcel: Parcel): ProvisioningId {
                // A missing service string or a missing value throws IllegalArgumentException
                // rather than producing a partial id.
                return parcel.readString()?.let { serviceId ->
                    val value = parcel.readString()
                        ?: throw IllegalArgumentException("Value required for provisioning ID")

                    // Matches the stored string against Service.id, so "ccp" yields a
                    // CCPProvisioningId and any string not listed in Service throws.
                    when (Service.entries.find { it.id == serviceId }) {
                        Service.COFS -> COFSProvisioningId(CloudId(value))
                        Service.CCP -> CCPProvisioningId(value)
                        null -> throw IllegalArgumentException("Unknown service ID: $serviceId")
                    }
                } ?: throw IllegalArgumentException("Service required for provisioning ID")
            }

            override fun newArray(size: Int): Array<ProvisioningId?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(service.id)
        dest.writeString(value)
    }
}
