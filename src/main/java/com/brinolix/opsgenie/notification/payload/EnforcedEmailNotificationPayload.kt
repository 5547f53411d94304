/*
 * Carries a customer identifier and an optional username across a Parcel as a notification
 * payload. writeToParcel and CREATOR handle the fields in the same order, identifier first, so
 * each side must change together with the other.
 */
package com.brinolix.opsgenie.notification.payload

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.CustomerIdentifier

class EnforcedEmailNotificationPayload(
    override val customerIdentifier: CustomerIdentifier,
    val username: String?
) : NotificationPayload() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        customerIdentifier.writeToParcel(parcel, flags)
        // A null username is written as null and read back as null.
        parcel.writeString(username)
    }

    companion object CREATOR : Parcelable.Creator<EnforcedEmailNotificationPayload> {
        override fun createFromParcel(parcel: Parcel): EnforcedEmailNotificationPayload {
            return EnforcedEmailNotificationPayload(
                CustomerIdentifier.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnforcedEmailNotificationPayload?> {
            return arrayOfNulls(size)
        }
    }

}
