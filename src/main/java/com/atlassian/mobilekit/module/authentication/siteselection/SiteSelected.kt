package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcel
import android.os.Parcelable

/**
 * Result of the action of selecting a site (workspace) from site switcher.
 *
 * @property authSiteSelection The set of workspaces selected (contains at least one item) and the account
 * that the workspaces belong to.
 */
data class SiteSelected(val authSiteSelection: AuthSiteSelection) :
    SiteSwitcherResult(), Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the selection's fields with no header of its own. Reading therefore hands the same
     * parcel position straight to AuthSiteSelection.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        authSiteSelection.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<SiteSelected> {
        override fun newArray(size: Int): Array<SiteSelected?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SiteSelected {
            // Must stay symmetric with writeToParcel above.
            return SiteSelected(AuthSiteSelection.CREATOR.createFromParcel(parcel))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteSelected> = Creator()
    }
}
