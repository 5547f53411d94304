/*
 * Tracks one pick list as a loading flag, an optional chosen item and the loaded items, and
 * flattens them into a Parcel; the secondary constructor reads them back in the same order
 * writeToParcel writes them.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.util.extentions.readListWithType
import com.brinolix.opsgenie.util.extentions.readNullableParcelable
import com.brinolix.opsgenie.util.extentions.writeListWithType
import com.brinolix.opsgenie.util.extentions.writeNullableParcelable

data class SelectionState<T : Parcelable>(
    val isLoading: Boolean = true,
    val selected: T? = null,
    val list: List<T> = emptyList()
) : Parcelable {

    /**
     * Only an int of exactly 1 restores isLoading as true; any other value, including the 0 that
     * writeToParcel stores, gives false.
     */
    constructor(source: Parcel) : this(
        source.readInt() == 1,
        source.readNullableParcelable(),
        source.readListWithType()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (isLoading) 1 else 0)
        writeNullableParcelable(selected,flags)
        writeListWithType(list)
    }

    /**
     * The creator is typed for Parcelable elements, so a recreated state carries its items as
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<SelectionState<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): SelectionState<Parcelable> =
            SelectionState(parcel)

        override fun newArray(size: Int): Array<SelectionState<Parcelable>?> =
            arrayOfNulls(size)
    }
}
