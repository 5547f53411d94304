/*
 * Status that starts the joinable-sites step for one account, carrying its local id, profile and
 * chosen domain across a Parcel. The three values are written and read back in the same order: id,
 * then profile, then domain.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

data class StartJoinableSites(
    val accountLocalId: String,
    val profile: AuthAccountProfile,
    val selectedDomain: DomainEntry
) : SignUpFlowStatus() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountLocalId)
        // The profile is written inline through its own writeToParcel instead of writeParcelable,
        // so no class header precedes it. The reader must therefore call
        // AuthAccountProfile.CREATOR directly at exactly this position.
        profile.writeToParcel(parcel, flags)
        parcel.writeParcelable(selectedDomain, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StartJoinableSites> {
            override fun createFromParcel(parcel: Parcel): StartJoinableSites {
                return StartJoinableSites(
                    parcel.readString()!!,
                    AuthAccountProfile.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(StartJoinableSites::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<StartJoinableSites?> {
                return arrayOfNulls(size)
            }
        }
    }
}
