/*
 * Carries the inputs for loading joinable sites (request id, account profile, selected domain and
 * whether a new site may be created) as a repository request that can be written to and rebuilt
 * from a Parcel. writeToParcel and createFromParcel must handle the fields in the same order,
 * because a parcel is read back by position.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

data class JoinableSitesRequest(
    override val requestId: String,
    val authAccountProfile: AuthAccountProfile,
    val selectedDomain: DomainEntry,
    val canCreateNewSite: Boolean
) : RepoRequest, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        // The profile is written inline without a class header, so it has to be read back through
        // AuthAccountProfile.CREATOR and not through readParcelable.
        authAccountProfile.writeToParcel(parcel, flags)
        parcel.writeParcelable(selectedDomain, flags)
        // The boolean is stored as 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (canCreateNewSite) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<JoinableSitesRequest> {
        override fun createFromParcel(parcel: Parcel): JoinableSitesRequest {
            return JoinableSitesRequest(
                parcel.readString() as String,
                AuthAccountProfile.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(JoinableSitesRequest::class.java.classLoader) as DomainEntry,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<JoinableSitesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
