/*
 * Holds one incident as received from JSON through Moshi's `@Json` names and passes it between
 * Android components as a `Parcelable`. `writeToParcel` writes every field in a fixed order, and
 * the `Parcel` constructor reads them back in exactly that order, so the two must change together.
 * Nullable scalars and objects are preceded by a presence int (0 for null, 1 for present), and
 * lists and maps are preceded by their element count. The `init` block runs after either
 * construction path, so the same action filtering applies to JSON and parcel input. `CREATOR`
 * routes parcel reads into the secondary constructor.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.adapters.PriorityWithName
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * `id` is the only `String` that is neither nullable nor defaulted, so it must always be present.
 * `tags` and `availableActions` are `var`, and `init` reassigns `availableActions`.
 */
data class Incident(
    val tinyId: String?,
    var tags: List<String>?,
    val teamName: String?,
    val ownerShortName: String?,
    val closedBy: String?,
    val description: String?,
    val associatedAlertCount: Int?,
    var availableActions: List<IncidentAvailableAction>?,
    val actions: List<String>?,
    val updatedAtFormatted: String?,
    val userId: String?,
    val id: String,
    val customerId: String?,
    val teamId: String?,
    val serviceId: String?,
    val name: String?,
    val message: String?,
    val alias: String?,
    @PriorityWithName val priority: Priority?,
    val impactedServices: List<ImpactedService> = listOf(),
    val createdAt: String?,
    val status: IncidentStatus?,
    val stakeholderNotified: Boolean?,
    val resolutionTime: String?,
    val executable: Boolean?,
    val seen: Boolean?,
    val insertedAt: String?,
    val createdAtTimestamp: String?,
    val statusLabel: String?,
    val owner: String?,
    val details: Map<String, String> = emptyMap(),
    val internalDetails: InternalDetails?,
    val shareUrl: String?,
    val elapsedTimeInMillis: Long = 0L,
    @Json(name = "impactDuration") val impactDurationInMillis: Long = 0,
    val impactStartDate: Long = 0,
    val impactStartDateFormatted: String = "-",
    val impactEndDate: Long = 0,
    val impactEndDateFormatted: String = "-",
    val impactDetectDate: Long = 0,
    val impactDetectDateFormatted: String = "-",
    @Json(name = "responderUsers") val idsOfResponderUsers: List<String> = emptyList(),
    @Json(name = "responderTeams") val idsOfResponderTeams: List<String> = emptyList(),
    val postmortemStatus: PostmortemStatus = PostmortemStatus.NoPostmortem,
    val postmortemRequired: Boolean = false,
    val postmortemPublishDueDate: String = "-",
    val postmortemPublishDueDateFormatted: String = "",
) : Parcelable {

    // This also runs when the secondary constructor delegates here, so an `Unknown` action stored
    // in a parcel is dropped again on read. A null list stays null, and an empty list stays empty.
    init {
        // Drop actions of unknown type
        availableActions = availableActions?.filter { it.action != IncidentAvailableActionType.Unknown }
    }

    // Each read consumes the next value written by `writeToParcel`. Reading one field out of order
    // shifts every later field and can make a `!!` or `valueOf` throw.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            (0 until parcel.readInt()).map {
                // Each call consumes exactly the bytes one action wrote, leaving the parcel
                // positioned at the next action or field.
                IncidentAvailableAction.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Priority>().createFromParcel(parcel),
        mutableListOf<ImpactedService>().also { servicesList ->
            val count = parcel.readInt()
            // No presence flag precedes this list because `impactedServices` is non-null. A count
            // of 0 gives an empty list.
            for (i in 0 until count) {
                servicesList.add(ImpactedService.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else IncidentStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableMapOf<String, String>().also { detailsMap ->
            val count = parcel.readInt()
            // Pairs are read key first, then value, matching the writer's loop.
            for (i in 0 until count) {
                detailsMap[parcel.readString()!!] = parcel.readString()!!
            }
        },
        if (parcel.readInt() == 0) null else InternalDetails.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        PostmortemStatus.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    // The write order defines the parcel layout that the secondary constructor depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tinyId)
        parcel.writeStringList(tags)
        parcel.writeString(teamName)
        parcel.writeString(ownerShortName)
        parcel.writeString(closedBy)
        parcel.writeString(description)
        // Presence flag pattern: a count of 5 is written as 1, 5, while null is written as a
        // single 0. This lets the reader tell null apart from a real 0.
        if (associatedAlertCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(associatedAlertCount)
        }
        if (availableActions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // `!!` is needed because `availableActions` is a `var`, which blocks smart casts even
            // after the null check.
            parcel.writeInt(availableActions!!.size)
            availableActions!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(actions)
        parcel.writeString(updatedAtFormatted)
        parcel.writeString(userId)
        parcel.writeString(id)
        parcel.writeString(customerId)
        parcel.writeString(teamId)
        parcel.writeString(serviceId)
        parcel.writeString(name)
        parcel.writeString(message)
        parcel.writeString(alias)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // `Priority` writes itself, and the reader restores it through
            // `parcelableCreator<Priority>()`.
            priority.writeToParcel(parcel, flags)
        }
        // The count is written without a presence flag, because the reader always expects one
        // here.
        parcel.writeInt(impactedServices.size)
        for (element in impactedServices) {
            element.writeToParcel(parcel, flags)
        }
        parcel.writeString(createdAt)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The status is stored by enum name and restored with `valueOf`, so renaming a
            // constant breaks reading of that value.
            parcel.writeString(status.name)
        }
        if (stakeholderNotified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Flag plus 1 or 0 keeps three states, null, true and false, for each nullable
            // `Boolean`.
            parcel.writeInt(if (stakeholderNotified) 1 else 0)
        }
        parcel.writeString(resolutionTime)
        if (executable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (executable) 1 else 0)
        }
        if (seen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (seen) 1 else 0)
        }
        parcel.writeString(insertedAt)
        parcel.writeString(createdAtTimestamp)
        parcel.writeString(statusLabel)
        parcel.writeString(owner)
        // Entries follow their count as alternating key and value strings. Two entries write 2,
        // k1, v1, k2, v2.
        parcel.writeInt(details.size)
        for ((k, v) in details) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
        if (internalDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            internalDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(shareUrl)
        // Longs are written unconditionally because these fields are non-null and default to 0.
        parcel.writeLong(elapsedTimeInMillis)
        parcel.writeLong(impactDurationInMillis)
        parcel.writeLong(impactStartDate)
        parcel.writeString(impactStartDateFormatted)
        parcel.writeLong(impactEndDate)
        parcel.writeString(impactEndDateFormatted)
        parcel.writeLong(impactDetectDate)
        parcel.writeString(impactDetectDateFormatted)
        parcel.writeStringList(idsOfResponderUsers)
        parcel.writeStringList(idsOfResponderTeams)
        // This uses the same name-based encoding as `status`, but without a flag, since
        // `postmortemStatus` is non-null.
        parcel.writeString(postmortemStatus.name)
        // `postmortemRequired` is non-null, so a single 1 or 0 is written and read back with `!=
        // 0`.
        parcel.writeInt(if (postmortemRequired) 1 else 0)
        parcel.writeString(postmortemPublishDueDate)
        parcel.writeString(postmortemPublishDueDateFormatted)
    }

    // Returns 0, so no special objects such as file descriptors are reported in the contents.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates this creator through the static field named `CREATOR`, which is why the
    // companion object carries that name.
    companion object CREATOR : Parcelable.Creator<Incident> {
        override fun createFromParcel(parcel: Parcel): Incident {
            return Incident(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the framework fills.
         */
        override fun newArray(size: Int): Array<Incident?> {
            return arrayOfNulls(size)
        }
    }
}
