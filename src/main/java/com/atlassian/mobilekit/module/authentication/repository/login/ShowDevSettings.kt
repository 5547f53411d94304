/*
 * Auth flow state carrying the selected environment, stored in a Parcel as the enum constant's
 * name.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

data class ShowDevSettings(val selectedEnvironment: AuthEnvironment) : AuthFlowStatus(), Parcelable {
    /**
     * Reads back the name written by writeToParcel; valueOf throws on a name with no matching
     * constant, so renaming a constant breaks restoring parcels written under the old name.
     */
    constructor(parcel: Parcel) : this(
        AuthEnvironment.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedEnvironment.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowDevSettings> {
        override fun createFromParcel(parcel: Parcel): ShowDevSettings {
            return ShowDevSettings(parcel)
        }

        override fun newArray(size: Int): Array<ShowDevSettings?> {
            return arrayOfNulls(size)
        }
    }
}
