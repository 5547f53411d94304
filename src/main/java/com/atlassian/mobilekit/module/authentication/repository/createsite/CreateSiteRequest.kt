/*
 * Carries the request id, chosen domain and warning flag for one site-creation step. It packs them
 * into a Parcel and back so the request can cross Android process or saved-state boundaries.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry

data class CreateSiteRequest(
    override val requestId: String,
    val selectedDomain: DomainEntry,
    val showWarning: Boolean
) : RepoRequest, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeParcelable(selectedDomain, flags)
        // Booleans are written as 1 or 0, and the creator reads any non-zero int as true. The
        // write and read order must stay matched field by field.
        parcel.writeInt(if (showWarning) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CreateSiteRequest> = object : Parcelable.Creator<CreateSiteRequest> {
            override fun createFromParcel(parcel: Parcel) = CreateSiteRequest(
                requestId = parcel.readString()!!,
                selectedDomain = parcel.readParcelable<DomainEntry>(CreateSiteRequest::class.java.classLoader)!!,
                showWarning = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<CreateSiteRequest>(size)
        }
    }
}
