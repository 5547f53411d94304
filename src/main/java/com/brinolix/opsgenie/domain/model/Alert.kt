/*
 * Holds one alert's data as a mutable data class and lets a later, partial copy of the same alert
 * overwrite only the fields it actually carries. It also extracts the first related incident id
 * from the internal details. The class writes and reads itself through an Android Parcel by hand.
 * Parcel stores values without names, so writeToParcel and the Parcel constructor must stay in
 * exactly the same field order, and each read consumes the next written value. Plain strings and
 * string lists rely on Parcel's own null handling; every other nullable value is guarded by an int
 * marker.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Only id and encrypted are non-null; every other property is nullable so a partially filled
 * response can be merged into a fuller instance.
 */
data class Alert(
    var id: String,

    var count: Int?,

    var alias: String?,

    var owner: String?,

    var tinyId: String?,

    var entity: String?,

    var source: String?,

    var message: String?,

    var snoozed: Boolean?,

    var deleted: Boolean?,

    var createdAt: String?,

    var insertedAt: String?,

    var tags: List<String>?,

    var priority: Priority?,

    var ownerTeamId: String?,

    var statusLabel: String?,

    var description: String?,

    var status: AlertStatus?,

    var snoozedUntil: String?,

    var acknowledged: Boolean?,

    var actions: List<String>?,

    var integrationName: String?,

    var escalationIds: Set<String>?,

    var details: Map<String, String>?,

    var responders: List<AlertResponder>?,

    var availableActions: List<AlertAvailableActionType>?,

    var internalDetails: InternalDetails?,

    var encrypted: Boolean,

    var encryptionId: String?,

    var shareUrl: String?,

    var isSeen: Boolean?
) : Parcelable {

    /*
    Merges the non-null fields of the same alert into this one
     */
    fun mergeWithoutNullFields(alert: Alert) {
        // A different id ends the merge silently, leaving this instance untouched and reporting
        // nothing to the caller.
        if (this.id != alert.id)
            return
        // A null incoming value means "not sent", so the current value stays. Any non-null value
        // replaces it, even an empty collection: tags ["a"] merged with an empty list becomes
        // empty.
        alert.count?.let { this.count = it }
        alert.alias?.let { this.alias = it }
        alert.owner?.let { this.owner = it }
        alert.tinyId?.let { this.tinyId = it }
        alert.entity?.let { this.entity = it }
        alert.source?.let { this.source = it }
        alert.message?.let { this.message = it }
        alert.snoozed?.let { this.snoozed = it }
        alert.deleted?.let { this.deleted = it }
        alert.createdAt?.let { this.createdAt = it }
        alert.insertedAt?.let { this.insertedAt = it }
        alert.tags?.let { this.tags = it }
        alert.priority?.let { this.priority = it }
        alert.ownerTeamId?.let { this.ownerTeamId = it }
        alert.statusLabel?.let { this.statusLabel = it }
        alert.description?.let { this.description = it }
        alert.status?.let { this.status = it }
        alert.snoozedUntil?.let { this.snoozedUntil = it }
        alert.responders?.let { this.responders = it }
        alert.acknowledged?.let { this.acknowledged = it }
        alert.actions?.let { this.actions = it }
        alert.integrationName?.let { this.integrationName = it }
        alert.escalationIds?.let { this.escalationIds = it }
        alert.details?.let { this.details = it }
        alert.availableActions?.let { this.availableActions = it }
        alert.internalDetails?.let { this.internalDetails = it }
        // Because encrypted cannot be null, it is always taken from the incoming alert, so an
        // incoming false overwrites a current true.
        this.encrypted = alert.encrypted
        alert.encryptionId?.let { this.encryptionId = it }
        alert.shareUrl?.let { this.shareUrl = it }
        alert.isSeen?.let { this.isSeen = it }
    }

    /**
     * A null internalDetails or incidentId yields null.
     */
    fun getRelatedIncidentId(): String? {
        // The id field may hold several comma-separated ids; only the first is kept. For example,
        // "abc , def" splits into "abc " and " def", and trimming the first gives "abc".
        return this.internalDetails?.incidentId?.split(",")?.firstOrNull()?.trim()?.toString()
    }

    // Nullable values are preceded by a presence flag; collections then carry their size.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<Priority>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else AlertStatus.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt().let {
            // A 0 marker means null was written, so no size follows and none is read.
            if (it == 0) null
            else {
                val size = parcel.readInt()
                // readString can return null, so the set is built with nullable elements and cast
                // unchecked to Set<String>.
                LinkedHashSet<String?>(size).apply {
                    repeat(size) { add(parcel.readString()) }
                } as Set<String>
            }
        },
        parcel.readInt().let {
            if (it == 0) null
            else {
                val size = parcel.readInt()
                LinkedHashMap<String?, String?>(size).apply {
                    // Each entry is read key first, then value, matching the write order in
                    // writeToParcel.
                    repeat(size) { put(parcel.readString(), parcel.readString()) }
                } as Map<String, String>
            }
        },
        parcel.readInt().let {
            if (it == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<AlertResponder>(size).apply {
                    // Each responder is rebuilt by its own creator, which must consume exactly
                    // what AlertResponder.writeToParcel wrote or every later field shifts.
                    repeat(size) { add(AlertResponder.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<AlertAvailableActionType>(size).apply {
                    repeat(size) { add(AlertAvailableActionType.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.readInt().let {
            // The nested details carry no size, only the marker followed by the object's own
            // parcel data.
            if (it == 0) null else
                InternalDetails.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
    )

    /**
     * Any field added, removed or reordered here must change the same way in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // count 5 writes 1 then 5; a null count writes just 0, and the reader then skips the
        // value.
        parcel.writeInt(count?.let { 1 } ?: 0)
        count?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(alias)
        parcel.writeString(owner)
        parcel.writeString(tinyId)
        parcel.writeString(entity)
        parcel.writeString(source)
        parcel.writeString(message)
        // A nullable Boolean takes two ints: the presence marker, then 1 for true or 0 for false.
        parcel.writeInt(snoozed?.let { 1 } ?: 0)
        snoozed?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeInt(deleted?.let { 1 } ?: 0)
        deleted?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeString(createdAt)
        parcel.writeString(insertedAt)
        // writeStringList records null itself, which createStringArrayList reads back as null.
        parcel.writeStringList(tags)
        parcel.writeInt(priority?.let { 1 } ?: 0)
        // Written by Priority's own writeToParcel; the reader uses parcelableCreator<Priority>(),
        // so both sides must agree on that layout.
        priority?.writeToParcel(parcel, flags)
        parcel.writeString(ownerTeamId)
        parcel.writeString(statusLabel)
        parcel.writeString(description)
        parcel.writeInt(status?.let { 1 } ?: 0)
        // The status is stored by constant name and read with valueOf, which throws for a name the
        // enum no longer has.
        status?.let { parcel.writeString(it.name) }
        parcel.writeString(snoozedUntil)
        parcel.writeInt(acknowledged?.let { 1 } ?: 0)
        acknowledged?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeStringList(actions)
        parcel.writeString(integrationName)
        parcel.writeInt(escalationIds?.let { 1 } ?: 0)
        escalationIds?.let {
            // The size goes first so the reader can presize the set and know how many strings to
            // read.
            parcel.writeInt(it.size)
            it.forEach { parcel.writeString(it) }
        }
        parcel.writeInt(details?.let { 1 } ?: 0)
        details?.let {
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        parcel.writeInt(responders?.let { 1 } ?: 0)
        responders?.let {
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(availableActions?.let { 1 } ?: 0)
        availableActions?.let {
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(internalDetails?.let { 1 } ?: 0)
        internalDetails?.let {
            it.writeToParcel(parcel, flags)
        }
        // encrypted has no presence marker because it is never null; the reader takes this single
        // int directly.
        parcel.writeInt(if (encrypted) 1 else 0)
        parcel.writeString(encryptionId)
        parcel.writeString(shareUrl)
        parcel.writeInt(isSeen?.let { 1 } ?: 0)
        isSeen?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
    }

    /**
     * No special objects such as file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field; naming the companion CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<Alert> {
        override fun createFromParcel(parcel: Parcel): Alert {
            return Alert(parcel)
        }

        /**
         * Returns an array filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<Alert?> {
            return arrayOfNulls(size)
        }
    }
}
