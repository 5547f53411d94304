/*
 * Status telling the UI to show the joinable sites list and whether creating a new site is
 * offered. The list is parceled as a count followed by each site written inline, and the flag
 * follows as an int.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable

/**
 * Data class indicating that the joinable site screen should be shown.
 */
internal data class ShowJoinableSitesScreen(
    val joinableSitesList: List<JoinableSiteParcelable>,
    val canCreateNewSite: Boolean
) : JoinableSitesFlowStatus() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(joinableSitesList.size)
        joinableSitesList.map { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (canCreateNewSite) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShowJoinableSitesScreen> {
        override fun createFromParcel(parcel: Parcel): ShowJoinableSitesScreen {
            val joinableSiteParcelables = mutableListOf<JoinableSiteParcelable>()
            // Reads exactly as many sites as were counted, so the flag read afterwards lands on
            // the right int. For two sites the layout is 2, site, site, flag.
            repeat(parcel.readInt()) {
                joinableSiteParcelables.add(JoinableSiteParcelable.CREATOR.createFromParcel(parcel))
            }
            return ShowJoinableSitesScreen(joinableSiteParcelables, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ShowJoinableSitesScreen?> {
            return arrayOfNulls(size)
        }
    }
}
