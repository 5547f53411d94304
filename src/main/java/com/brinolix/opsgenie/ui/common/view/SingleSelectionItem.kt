/*
 * Bundles a title, a Parcelable payload and a text color attribute into one Parcelable item. The
 * parcel constructor must read the fields in the same order writeToParcel writes them: string,
 * payload, int.
 */
package com.brinolix.opsgenie.ui.common.view

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.util.extentions.readNullableParcelable
import com.brinolix.opsgenie.util.extentions.writeNullableParcelable

data class SingleSelectionItem<T : Parcelable>(
    val title: String,
    val data: T,
    val textColorAttr: Int = R.attr.colorTextBottomSheet
) : Parcelable {
    /**
     * Because this creator is typed to Parcelable, restored items come back as
     * SingleSelectionItem<Parcelable> rather than the original T.
     */
    companion object CREATOR : Parcelable.Creator<SingleSelectionItem<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): SingleSelectionItem<Parcelable> =
            SingleSelectionItem(parcel)

        override fun newArray(size: Int): Array<SingleSelectionItem<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readNullableParcelable<T>()!!,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeNullableParcelable(data, flags)
        dest.writeInt(textColorAttr)
    }

    override fun describeContents(): Int {
        return 0
    }
}
