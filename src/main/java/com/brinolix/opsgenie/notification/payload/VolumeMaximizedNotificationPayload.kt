/*
 * Carries a customer identifier and a duration in milliseconds across a Parcel as a notification
 * payload. The identifier is written first and the Long after it, and CREATOR reads them back in
 * that order, so the two must stay in step.
 */
package com.brinolix.opsgenie.notification.payload

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.CustomerIdentifier

class VolumeMaximizedNotificationPayload(
    override val customerIdentifier: CustomerIdentifier,
    val durationInMillis: Long
) : NotificationPayload() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        customerIdentifier.writeToParcel(parcel, flags)
        // Written as a 64-bit Long, so no precision is lost.
        parcel.writeLong(durationInMillis)
    }

    companion object CREATOR : Parcelable.Creator<VolumeMaximizedNotificationPayload> {
        override fun createFromParcel(parcel: Parcel): VolumeMaximizedNotificationPayload {
            return VolumeMaximizedNotificationPayload(
                CustomerIdentifier.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VolumeMaximizedNotificationPayload?> {
            return arrayOfNulls(size)
        }
    }
}
