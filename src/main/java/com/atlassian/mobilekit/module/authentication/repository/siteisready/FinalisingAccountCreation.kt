/*
 * Site-is-ready flow status for the step where account creation is being finalised. It carries an
 * optional existing account id and new workspace URL, which writeToParcel writes as two nullable
 * strings and CREATOR reads back in the same order.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

import android.os.Parcel
import android.os.Parcelable

data class FinalisingAccountCreation(val existingAccountId: String?, val newWorkspaceUrl: String?) : SiteIsReadyFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(existingAccountId)
        parcel.writeString(newWorkspaceUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinalisingAccountCreation> {
            override fun createFromParcel(parcel: Parcel): FinalisingAccountCreation? {
                // Arguments follow the write order: existingAccountId first, then newWorkspaceUrl.
                // Swapping either side would silently exchange the two values.
                return FinalisingAccountCreation(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FinalisingAccountCreation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
