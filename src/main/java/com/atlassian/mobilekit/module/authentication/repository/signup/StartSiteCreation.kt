/*
 * Status that starts site creation for an account, carrying its local id, whether to show a
 * warning, and the chosen domain. The three values are written in that order and read back in the
 * same order by CREATOR.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry

data class StartSiteCreation(
    val accountLocalId: String,
    val showWarning: Boolean,
    val selectedDomain: DomainEntry
) : SignUpFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountLocalId)
        // The Boolean is stored as 1 or 0, and the reader maps any non-zero value back to true.
        parcel.writeInt(if (showWarning) 1 else 0)
        parcel.writeParcelable(selectedDomain, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StartSiteCreation> {
            override fun createFromParcel(parcel: Parcel): StartSiteCreation {
                return StartSiteCreation(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readParcelable(StartSiteCreation::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<StartSiteCreation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
