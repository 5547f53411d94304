/*
 * Describes one on-call interval: start and end time strings, an optional entity and its name. It
 * writes these to a Parcel with an int flag before the entity, so a null entity can be written and
 * read back in the right position.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IntervalPeriod(
        val endTime: String?,
        val entity: WhoIsOnCallEntity?,
        val startTime: String?,
        val entityName:String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt()== 0) {
                null
            } else {
                WhoIsOnCallEntity.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endTime)
        if(entity == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            entity.writeToParcel(parcel, flags)
        }

        parcel.writeString(startTime)
        parcel.writeString(entityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntervalPeriod> {
        override fun createFromParcel(parcel: Parcel): IntervalPeriod {
            return IntervalPeriod(parcel)
        }

        override fun newArray(size: Int): Array<IntervalPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
