/*
 * Models the push notification payloads as a sealed family. Each variant wraps one domain
 * notification together with a customer identifier, an optional callback URL, a group and a
 * notification reason, and can be written to and rebuilt from an Android Parcel. Each variant's
 * Parcel constructor reads values in the same positional order its writeToParcel writes them: the
 * notification, the customer identifier, callbackUrl, group, and then any variant-specific extras.
 * The video conference and mass variants never store their reason; a getter returns a fixed value
 * instead. Any added, removed or reordered field must change both sides of a variant in step, or
 * reads shift onto the wrong values.
 */
package com.brinolix.opsgenie.notification.payload

import android.os.Parcel
import android.os.Parcelable

import com.brinolix.opsgenie.domain.model.AggregatedNotification
import com.brinolix.opsgenie.domain.model.AlertNotification
import com.brinolix.opsgenie.domain.model.CustomerIdentifier
import com.brinolix.opsgenie.domain.model.MassNotification
import com.brinolix.opsgenie.domain.model.ScheduleNotification
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.notification.NotificationReason
import kotlinx.parcelize.parcelableCreator

sealed class PushNotificationPayload : NotificationPayload() {
    /**
     * Nullable because writeString accepts null and readString returns it back as null, so a
     * missing URL survives the round trip.
     */
    abstract val callbackUrl: String?
    abstract val group: String
    /**
     * Stored in a parcel as the enum constant's name, so renaming a constant makes valueOf throw
     * IllegalArgumentException on parcels written with the old name.
     */
    abstract val reason : NotificationReason

    /**
     * Has the longest parcel layout of the variants: notification, customer, callbackUrl, group,
     * reason name, title. title defaults to null and is written last.
     */
    data class AlertPayload(val alertNotification: AlertNotification,
        override val customerIdentifier: CustomerIdentifier,
        override val callbackUrl: String?,
        override val group: String,
        override val reason : NotificationReason,
        val title: String? = null
    ) : PushNotificationPayload() {
        /**
         * group and the reason name are unwrapped with !!, so a parcel holding null in either slot
         * throws NullPointerException here rather than producing a payload.
         */
        constructor(
            parcel: Parcel
        ) : this(
            AlertNotification.CREATOR.createFromParcel(parcel),
            CustomerIdentifier.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()!!,
            NotificationReason.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        /**
         * The write order must mirror the Parcel constructor exactly, because Parcel values carry
         * no keys and are read back by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            alertNotification.writeToParcel(parcel, flags)
            customerIdentifier.writeToParcel(parcel, flags)
            parcel.writeString(callbackUrl)
            parcel.writeString(group)
            // For example, a reason constant named X is written as the string "X" and restored
            // with NotificationReason.valueOf("X").
            parcel.writeString(reason.name)
            parcel.writeString(title)
        }

        /**
         * Returns 0, declaring no special objects such as file descriptors in the flattened
         * content.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
         * Parcelable machinery looks up when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<AlertPayload> {
            override fun createFromParcel(parcel: Parcel): AlertPayload {
                return AlertPayload(parcel)
            }

            /**
             * Only allocates the array; Android fills it by calling createFromParcel for each
             * element.
             */
            override fun newArray(size: Int): Array<AlertPayload?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Uses the alert layout without a trailing title, so the reason name is the last value read
     * and written.
     */
    data class AggregatedPayload(val aggregatedNotification: AggregatedNotification,
                                 override val customerIdentifier: CustomerIdentifier,
                                 override val callbackUrl: String?,
                                 override val group: String,
                                 override val reason : NotificationReason
    ) : PushNotificationPayload() {
        /**
         * Same read order and same !! failure on a null group or reason as the alert variant.
         */
        constructor(parcel: Parcel) : this(
            AggregatedNotification.CREATOR.createFromParcel(parcel),
            CustomerIdentifier.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()!!,
            NotificationReason.valueOf(parcel.readString()!!)

        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            aggregatedNotification.writeToParcel(parcel, flags)
            customerIdentifier.writeToParcel(parcel, flags)
            parcel.writeString(callbackUrl)
            parcel.writeString(group)
            parcel.writeString(reason.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AggregatedPayload> {
            override fun createFromParcel(parcel: Parcel): AggregatedPayload {
                return AggregatedPayload(parcel)
            }

            override fun newArray(size: Int): Array<AggregatedPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same five-value layout as the aggregated variant, with a schedule notification in
     * first position.
     */
    data class SchedulePayload(val scheduleNotification: ScheduleNotification,
                               override val customerIdentifier: CustomerIdentifier,
                               override val callbackUrl: String?,
                               override val group: String,
                               override val reason : NotificationReason
    ) : PushNotificationPayload() {
        constructor(parcel: Parcel) : this(
            ScheduleNotification.CREATOR.createFromParcel(parcel),
            CustomerIdentifier.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()!!,
            NotificationReason.valueOf(parcel.readString()!!)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            scheduleNotification.writeToParcel(parcel, flags)
            customerIdentifier.writeToParcel(parcel, flags)
            parcel.writeString(callbackUrl)
            parcel.writeString(group)
            parcel.writeString(reason.name)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SchedulePayload> {
            override fun createFromParcel(parcel: Parcel): SchedulePayload {
                return SchedulePayload(parcel)
            }

            override fun newArray(size: Int): Array<SchedulePayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * reason is not a constructor property, so it is neither parcelled nor part of the data class
     * equals, hashCode or copy.
     */
    data class VideoConferencePayload(val videoConference: VideoConference,
                                      override val customerIdentifier: CustomerIdentifier,
                                      override val callbackUrl: String?,
                                      override val group: String

    ) : PushNotificationPayload() {
        /**
         * Always VideoConferenceStart, so a reason cannot be set per instance.
         */
        override val reason: NotificationReason
            get() = NotificationReason.VideoConferenceStart

        /**
         * Reads only four values and has no reason slot, matching writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            VideoConference.CREATOR.createFromParcel(parcel),
            CustomerIdentifier.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()!!
        )


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            videoConference.writeToParcel(parcel, flags)
            customerIdentifier.writeToParcel(parcel, flags)
            parcel.writeString(callbackUrl)
            parcel.writeString(group)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VideoConferencePayload> {
            override fun createFromParcel(parcel: Parcel): VideoConferencePayload {
                return VideoConferencePayload(parcel)
            }

            override fun newArray(size: Int): Array<VideoConferencePayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Like the video conference variant, the reason is fixed rather than stored, and the parcel
     * holds four values.
     */
    data class MassPayload(val massNotification: MassNotification,
                           override val customerIdentifier: CustomerIdentifier,
                           override val callbackUrl: String?,
                           override val group: String,
    ) : PushNotificationPayload() {
        /**
         * Obtains MassNotification's creator through kotlinx.parcelize's parcelableCreator instead
         * of a direct CREATOR reference. A null group still fails on !!.
         */
        constructor(parcel: Parcel) : this(
            parcelableCreator<MassNotification>().createFromParcel(parcel),
            CustomerIdentifier.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            massNotification.writeToParcel(parcel, flags)
            customerIdentifier.writeToParcel(parcel, flags)
            parcel.writeString(callbackUrl)
            parcel.writeString(group)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Always MassFiredEvent. Because it is declared in the class body, it stays out of equals,
         * hashCode and copy.
         */
        override val reason: NotificationReason
            get() = NotificationReason.MassFiredEvent

        companion object CREATOR : Parcelable.Creator<MassPayload> {
            override fun createFromParcel(parcel: Parcel): MassPayload {
                return MassPayload(parcel)
            }

            override fun newArray(size: Int): Array<MassPayload?> {
                return arrayOfNulls(size)
            }
        }

    }
}
