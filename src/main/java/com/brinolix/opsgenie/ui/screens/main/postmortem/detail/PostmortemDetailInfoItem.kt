/*
 * Models the rows of a postmortem detail screen as a closed set of Parcelable values, so each row
 * can be written to a Parcel and rebuilt from it. Each subclass's writeToParcel writes its fields
 * in declaration order, and its CREATOR reads them back in that same order. The string reads are
 * non-null asserted. Each subclass also reports a fixed key. PostmortemPriority hands its payload
 * to Priority's own Parcelable logic rather than writing strings.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.Priority

/**
 * Being sealed, a `when` over these rows can be exhaustive. Every subclass supplies its own
 * CREATOR companion, because Parcelable needs one per concrete class.
 */
sealed class PostmortemDetailInfoItem : Parcelable {
    /**
     * Key is fixed per subclass, not per instance. For example, two ResponderUser rows with
     * different ids both report "responder_user".
     */
    abstract val key: String

    data class Incident(
        val title: String,
    ) : PostmortemDetailInfoItem() {
        override val key: String = "incident"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only a non-null title is ever written here. That lets createFromParcel assert
            // non-null on the read.
            dest.writeString(title)
        }

        /**
         * Returning 0 declares that no file descriptors are carried in the parcel.
         */
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Incident> {
            /**
             * readString()!! throws NullPointerException if the parcel holds a null, or is
             * positioned wrongly, at this point.
             */
            override fun createFromParcel(src: Parcel) = Incident(src.readString()!!)

            /**
             * arrayOfNulls matches the Array<Incident?> shape that Parcelable.Creator expects from
             * newArray.
             */
            override fun newArray(size: Int) = arrayOfNulls<Incident>(size)
        }
    }

    data class Timings(
        val time: String,
    ) : PostmortemDetailInfoItem() {
        override val key: String = "timings"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(time)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Timings> {
            override fun createFromParcel(src: Parcel) = Timings(src.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Timings>(size)
        }
    }

    data class CommandCenter(
        val id: String,
        val roomName: String,
        val sessionTime: String,
    ) : PostmortemDetailInfoItem() {
        override val key: String = "commandCenter"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order id, roomName, sessionTime must mirror the read order in
            // createFromParcel. All three are strings, so a mismatch would silently swap values
            // instead of failing.
            dest.writeString(id)
            dest.writeString(roomName)
            dest.writeString(sessionTime)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CommandCenter> {
            override fun createFromParcel(src: Parcel) =
                CommandCenter(src.readString()!!, src.readString()!!, src.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<CommandCenter>(size)
        }
    }

    data class SectionHeader(
        val sectionName: String,
    ) : PostmortemDetailInfoItem() {
        override val key: String = "section_header"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sectionName)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SectionHeader> {
            override fun createFromParcel(src: Parcel) = SectionHeader(src.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SectionHeader>(size)
        }
    }

    data class ResponderUser(
        val id: String,
        val name: String,
        val role: String,
    ) : PostmortemDetailInfoItem() {
        override val key: String = "responder_user"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The same ordering contract applies: id, name, role are read back positionally.
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(role)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ResponderUser> {
            override fun createFromParcel(src: Parcel) =
                ResponderUser(src.readString()!!, src.readString()!!, src.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ResponderUser>(size)
        }
    }

    data class ResponderTeam(
        val name: String,
    ) : PostmortemDetailInfoItem() {
        override val key: String = "responder_team"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ResponderTeam> {
            override fun createFromParcel(src: Parcel) = ResponderTeam(src.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ResponderTeam>(size)
        }
    }

    data class AffectedService(
        val serviceId: String,
        val serviceName: String,
    ) : PostmortemDetailInfoItem() {
        override val key: String = "affectedServices"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // serviceId is written before serviceName, and the creator reads them back in that
            // same order.
            dest.writeString(serviceId)
            dest.writeString(serviceName)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<AffectedService> {
            override fun createFromParcel(src: Parcel) =
                AffectedService(src.readString()!!, src.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AffectedService>(size)
        }
    }

    data class PostmortemOwner(
        val id: String,
        val name: String,
    ) : PostmortemDetailInfoItem() {
        override val key: String = "postmortemOwner"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // id, then name, must match the read order in the CREATOR below.
            dest.writeString(id)
            dest.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PostmortemOwner> {
            override fun createFromParcel(src: Parcel) =
                PostmortemOwner(src.readString()!!, src.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PostmortemOwner>(size)
        }
    }

    data class PostmortemPriority(
        val priority: Priority,
    ) : PostmortemDetailInfoItem() {
        override val key: String = "postmortemPriority"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Priority writes its own fields straight into dest, with no type marker. So the
            // reader must already know the type, which createFromParcel does by asking for
            // Priority's creator directly.
            priority.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PostmortemPriority> {
            override fun createFromParcel(src: Parcel) =
                PostmortemPriority(parcelableCreator<Priority>().createFromParcel(src))

            override fun newArray(size: Int) = arrayOfNulls<PostmortemPriority>(size)
        }
    }

    data class EmptyState(
        val title: String,
    ) : PostmortemDetailInfoItem() {
        override val key: String = "empty_state"
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the title string is parcelled, and it is read back with a non-null assertion.
            dest.writeString(title)
        }

        override fun describeContents(): Int = 0


        companion object CREATOR : Parcelable.Creator<EmptyState> {
            /**
             * Rebuilds the empty-state row from the single title string written by writeToParcel.
             */
            override fun createFromParcel(src: Parcel) =
                EmptyState(src.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<EmptyState>(size)
        }
    }
}
