/*
 * Models a rotation and its interval periods, and parcels it by writing a presence flag and a
 * count before the periods so the list can be rebuilt. Equality and hashing use rotationId alone,
 * so rotations with the same id but different periods count as equal in sets and maps.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IntervalRotation(
        val rotationId: String?,
        val entityName: String?,
        val rotationName: String?,
        val intervalPeriods: List<IntervalPeriod>?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else {
                MutableList(parcel.readInt()) {
                    IntervalPeriod.createFromParcel(parcel)
                }
            }
    )

    override fun hashCode(): Int {
        return rotationId?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        return other is IntervalRotation && other.rotationId.equals(this.rotationId,false)
    }

    /**
     * Builds a display string of the distinct entity names in the periods.
     */
    fun intervalPeriodsName(): String {
        return intervalPeriods?.let { list ->
            val set = HashSet<String?>()
            // set.add returns false for a name already seen, so only the first period for each
            // name is kept. For example, names A, B, A give "A, B". A null name is kept once and
            // shows as empty text.
            val uniqueList = list.filter {
                set.add(it.entityName)
            }
            uniqueList.joinToString(){it.entityName.orEmpty()}
        }.orEmpty()
     }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "IntervalRotation(rotationId=$rotationId, entityName=$entityName, rotationName=$rotationName, intervalPeriods=$intervalPeriods)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rotationId)
        parcel.writeString(entityName)
        parcel.writeString(rotationName)
        if (intervalPeriods == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(intervalPeriods.size)
            intervalPeriods.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<IntervalRotation> {
        override fun createFromParcel(parcel: Parcel): IntervalRotation {
            return IntervalRotation(parcel)
        }

        override fun newArray(size: Int): Array<IntervalRotation?> {
            return arrayOfNulls(size)
        }
    }
}
