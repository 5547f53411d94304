/*
 * Defines the timeline entry for tags added to or removed from an incident, with hand-written
 * Parcelable support. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so a change to one must be mirrored
 * in the other. The nested attributes class holds the two tag lists and is written last in the
 * parent's parcel.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IncidentTimelineIncidentTagsChangedEntry(
    override val entryId: String,
    override val eventTime: Date,
    override val group: IncidentTimelineEntryGroup,
    override val type: IncidentTimelineEntryType,
    override val hidden: Boolean,
    override val actor: String?,
    override val title: String,
    override val lastEdit: IncidentTimelineEntryEdit?,
    val attributes: IncidentTimelineIncidentTagsChangedEntry.IncidentTimelineIncidentTagsChangedEntryEventAttributes
) : IncidentTimelineEntry() {

    /**
     * The write order here is the parcel format: the date uses Java serialization, the type is
     * written as its enum name, hidden is written as 1 or 0, and actor may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(entryId)
            writeSerializable(eventTime)
            group.writeToParcel(dest, flags)
            // The read side restores the type with valueOf, so the name written here must match an
            // existing constant.
            writeString(type.name)
            writeInt(if (hidden) 1 else 0)
            writeString(actor)
            writeString(title)
            // A presence flag precedes the optional lastEdit
            lastEdit?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                writeInt(0)
            }
            attributes.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentTimelineIncidentTagsChangedEntry> = Creator()
    }

    class Creator : Parcelable.Creator<IncidentTimelineIncidentTagsChangedEntry> {
        /**
         * The !! on entryId and title throws NullPointerException if a null string arrives, while
         * actor may be null. A lastEdit flag of 0 gives null, and any other value makes the next
         * bytes be read as an edit.
         */
        override fun createFromParcel(parcel: Parcel): IncidentTimelineIncidentTagsChangedEntry {
            return IncidentTimelineIncidentTagsChangedEntry(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                IncidentTimelineEntryGroup.CREATOR.createFromParcel(parcel),
                parcel.readString()!!.let { IncidentTimelineEntryType.valueOf(it) },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IncidentTimelineEntryEdit.CREATOR.createFromParcel(
                    parcel
                ),
                IncidentTimelineIncidentTagsChangedEntryEventAttributes.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls of the requested size, for the platform to fill when it reads
         * arrays of entries.
         */
        override fun newArray(size: Int): Array<IncidentTimelineIncidentTagsChangedEntry?> {
            return arrayOfNulls(size)
        }
    }

    data class IncidentTimelineIncidentTagsChangedEntryEventAttributes(
        val addedTags: List<String>,
        val removedTags: List<String>
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // writeStringList writes a count and then each string, so ["p1","db"] comes back
                // from createStringArrayList as an ArrayList of those two.
                writeStringList(addedTags)
                writeStringList(removedTags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IncidentTimelineIncidentTagsChangedEntryEventAttributes> = Creator()
        }

        class Creator : Parcelable.Creator<IncidentTimelineIncidentTagsChangedEntryEventAttributes> {
            override fun createFromParcel(parcel: Parcel):
                    IncidentTimelineIncidentTagsChangedEntryEventAttributes {
                // The lists are read as added and then removed, the same order they were written.
                return IncidentTimelineIncidentTagsChangedEntryEventAttributes(
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int):
                    Array<IncidentTimelineIncidentTagsChangedEntryEventAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
