/*
 * Describes where the app should navigate and carries the identifiers or objects that the target
 * screen needs, in a form that can be stored in a Bundle. Each variant writes its own Parcelable
 * support by hand. The two singletons write one int marker and read it back. The data variants
 * either write their strings in field order or pass the work to the wrapped model's own
 * writeToParcel and Creator. Writing and reading must use up the parcel in the same order and
 * amount, because no subclass tag is written. The concrete class must be recorded by whoever
 * parcels the payload, as Parcel.writeParcelable does with the class name.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Navigation target together with the data the destination screen needs.
 *
 * Every variant implements Parcelable directly so that it can be stored in a
 * Bundle and restored from it.
 */
sealed class NavigationPayload : Parcelable {

    /** Navigate to alerts list screen */
    object AlertsNavigation : NavigationPayload() {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertsNavigation> =
            object : Parcelable.Creator<AlertsNavigation> {
                override fun createFromParcel(parcel: Parcel): AlertsNavigation {
                    // Reading the int that writeToParcel writes keeps the parcel position aligned;
                    // skipping it would shift every value read after this payload.
                    parcel.readInt() // discard marker
                    return AlertsNavigation
                }

                // Returns an array of nulls of the requested size, as the Creator contract
                // expects.
                override fun newArray(size: Int): Array<AlertsNavigation?> =
                    arrayOfNulls(size)
            }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The object has no state, but writing one value gives createFromParcel something
            // matching to consume.
            parcel.writeInt(1) // marker
        }
    }

    /** Navigate to schedule/on-call screen */
    object ScheduleNavigation : NavigationPayload() {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleNavigation> =
            object : Parcelable.Creator<ScheduleNavigation> {
                override fun createFromParcel(parcel: Parcel): ScheduleNavigation {
                    // Consumes the marker int that writeToParcel writes, so the parcel stays
                    // aligned as in AlertsNavigation.
                    parcel.readInt()
                    return ScheduleNavigation
                }

                override fun newArray(size: Int): Array<ScheduleNavigation?> =
                    arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeInt(1)
        }
    }

    /** Navigate to alert detail */
    data class AlertDetailNavigation(
        val alertIdentifier: AlertIdentifier,
    ) : NavigationPayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // Passes the writing to AlertIdentifier, so the layout here is whatever that type
            // writes, and createFromParcel must read it with AlertIdentifier's own Creator.
            alertIdentifier.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<AlertDetailNavigation> {
            override fun createFromParcel(parcel: Parcel) =
                AlertDetailNavigation(
                    AlertIdentifier.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int) = arrayOfNulls<AlertDetailNavigation>(size)
        }
    }

    /** Navigate to incident detail */
    data class IncidentDetailNavigation(
        val incidentIdentifier: IncidentIdentifier,
    ) : NavigationPayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // Pairs with IncidentIdentifier.CREATOR in createFromParcel, which must read exactly
            // what this call writes.
            incidentIdentifier.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<IncidentDetailNavigation> {
            override fun createFromParcel(parcel: Parcel) =
                IncidentDetailNavigation(
                    IncidentIdentifier.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int) = arrayOfNulls<IncidentDetailNavigation>(size)
        }
    }

    /** Navigate to service detail */
    data class ServiceNavigation(
        val entityId: String,
        val serviceId: String,
    ) : NavigationPayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // Order matters: entityId is written first and read first, otherwise the two ids would
            // be swapped on restore.
            parcel.writeString(entityId)
            parcel.writeString(serviceId)
        }

        companion object CREATOR : Parcelable.Creator<ServiceNavigation> {
            /**
             * Each !! throws NullPointerException if readString returns null, for example when a
             * null string was written at that position.
             */
            override fun createFromParcel(parcel: Parcel) =
                ServiceNavigation(
                    entityId = parcel.readString()!!,
                    serviceId = parcel.readString()!!,
                )

            override fun newArray(size: Int) = arrayOfNulls<ServiceNavigation>(size)
        }
    }

    /** Navigate to postmortem detail */
    data class PostmortemNavigation(
        val postmortemIdentifier: PostmortemIdentifier,
    ) : NavigationPayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            postmortemIdentifier.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<PostmortemNavigation> {
            /**
             * parcelableCreator from kotlinx.parcelize gets PostmortemIdentifier's Creator through
             * its reified type, not through a named CREATOR reference.
             */
            override fun createFromParcel(parcel: Parcel) =
                PostmortemNavigation(
                    parcelableCreator<PostmortemIdentifier>().createFromParcel(parcel),
                )

            override fun newArray(size: Int) = arrayOfNulls<PostmortemNavigation>(size)
        }
    }

    /** Navigate to incident status */
    data class IncidentStatusNavigation(
        val incidentId: String,
    ) : NavigationPayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // Only one string is written, so createFromParcel below reads exactly one, and its !!
            // throws if that string is null.
            parcel.writeString(incidentId)
        }

        companion object CREATOR : Parcelable.Creator<IncidentStatusNavigation> {
            override fun createFromParcel(parcel: Parcel) =
                IncidentStatusNavigation(
                    incidentId = parcel.readString()!!,
                )

            override fun newArray(size: Int) = arrayOfNulls<IncidentStatusNavigation>(size)
        }
    }

    /** Navigate to ICC detail */
    data class IccNavigation(
        val videoConference: VideoConference,
    ) : NavigationPayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // VideoConference writes its own fields, and VideoConference.CREATOR in
            // createFromParcel reads the same layout back.
            videoConference.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<IccNavigation> {
            override fun createFromParcel(parcel: Parcel) =
                IccNavigation(
                    VideoConference.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int) = arrayOfNulls<IccNavigation>(size)
        }
    }
}
