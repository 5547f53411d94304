/*
 * Site-is-ready flow status that asks for sites and profiles to be loaded for a new site URL and
 * matched remote account. Its three strings go into a Parcel in declaration order, and CREATOR
 * rebuilds them positionally.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

import android.os.Parcel
import android.os.Parcelable

data class LoadSitesAndProfiles(
    val newSiteUrl: String,
    val matchedAccountRemoteId: String,
    val existingRemoteAccountId: String? = null
) : SiteIsReadyFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newSiteUrl)
        parcel.writeString(matchedAccountRemoteId)
        // Written even when null, so the reader always finds three strings. This lets the default
        // of null round-trip.
        parcel.writeString(existingRemoteAccountId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoadSitesAndProfiles> {
            override fun createFromParcel(parcel: Parcel): LoadSitesAndProfiles? {
                // Positional reads: newSiteUrl, matchedAccountRemoteId, then
                // existingRemoteAccountId, matching the write order exactly.
                return LoadSitesAndProfiles(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LoadSitesAndProfiles?> {
                return arrayOfNulls(size)
            }
        }
    }
}
