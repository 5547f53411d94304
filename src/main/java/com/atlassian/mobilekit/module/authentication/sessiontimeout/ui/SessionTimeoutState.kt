/*
 * Holds the values the session timeout screen renders and implements Parcelable by hand. Each
 * nullable field is written as an int flag, 0 for absent and 1 for present, followed by the value.
 * Booleans become 0/1 ints and the environment enum is stored by name.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.parcelize.parcelableCreator

data class SessionTimeoutState(
    val interval: Interval?,
    val email: String,
    val environment: AuthEnvironment,
    val shouldShowUi: Boolean,
    val createdAccountId: LocalAccountId?,
    val shouldDismiss: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Order here is the wire format: interval, email, environment, shouldShowUi, createdAccountId,
     * shouldDismiss. createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (interval == null) {
            writeInt(0)
        } else {
            writeInt(1)
            interval.writeToParcel(parcel, flags)
        }
        writeString(email)
        // Stored by name, so renaming an AuthEnvironment constant breaks reading back earlier
        // parcels.
        writeString(environment.name)
        writeInt(if (shouldShowUi) 1 else 0)
        if (createdAccountId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            createdAccountId.writeToParcel(parcel, flags)
        }
        writeInt(if (shouldDismiss) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SessionTimeoutState> {
        /**
         * Each flag is read before its value. Example: reading 0 then an email yields a null
         * interval without consuming any Interval data.
         */
        override fun createFromParcel(parcel: Parcel): SessionTimeoutState {
            return SessionTimeoutState(
                interval = if (parcel.readInt() == 0) null else parcelableCreator<Interval>().createFromParcel(parcel),
                email = parcel.readString()!!,
                environment = enumValueOf(parcel.readString()!!),
                shouldShowUi = parcel.readInt() != 0,
                createdAccountId = if (parcel.readInt() == 0) null else LocalAccountId.CREATOR.createFromParcel(parcel),
                shouldDismiss = parcel.readInt() != 0
            )
        }

        /**
         * Required by Parcelable.Creator. It returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<SessionTimeoutState?> {
            return arrayOfNulls(size)
        }
    }
}
