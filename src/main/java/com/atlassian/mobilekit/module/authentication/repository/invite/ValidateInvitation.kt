/*
 * Singleton invite-flow status for the validation step with no state. writeToParcel emits one
 * marker int, and the Creator reads past that int before handing back the same object.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import android.os.Parcel
import android.os.Parcelable

object ValidateInvitation : InviteFlowStatus() {
    @JvmField
    val CREATOR: Parcelable.Creator<ValidateInvitation> = Creator()

    class Creator : Parcelable.Creator<ValidateInvitation> {
        override fun createFromParcel(parcel: Parcel): ValidateInvitation {
            parcel.readInt()
            return ValidateInvitation
        }

        override fun newArray(size: Int): Array<ValidateInvitation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
