/*
 * Parcelable holder for a container's own saved state plus child states keyed by int id.
 * writeToParcel writes the super state, the child count, and then key/state pairs.
 * Creator.createFromParcel reads them back in exactly that order, so the two must change together.
 */
package com.atlassian.mobilekit.androidextensions

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray

internal data class ContainerSavedState(val superState: Parcelable?, val childrenState: SparseArray<Parcelable> = SparseArray()) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.superState, flags)
        val size = childrenState.size()
        out.writeInt(size)
        for (i in 0 until size) {
            out.writeInt(childrenState.keyAt(i))
            out.writeParcelable(childrenState.valueAt(i), flags)
        }
    }

    class Creator : Parcelable.Creator<ContainerSavedState> {
        override fun createFromParcel(parcel: Parcel): ContainerSavedState {
            // Nested Parcelables are unmarshalled with this class's class loader.
            val superState: Parcelable? = parcel.readParcelable(ContainerSavedState::class.java.classLoader)
            val numChildren = parcel.readInt()
            val states = SparseArray<Parcelable>(numChildren)
            // The loop only counts iterations, running numChildren times, for example 3, 2, 1 for
            // three children. Keys come from the parcel, and zero children skips the loop.
            for (i in numChildren downTo 1) {
                val key = parcel.readInt()
                val state: Parcelable? = parcel.readParcelable(ContainerSavedState::class.java.classLoader)
                states.put(key, state)
            }
            return ContainerSavedState(superState, states)
        }

        override fun newArray(size: Int): Array<ContainerSavedState?> {
            return arrayOfNulls(size)
        }


    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcel lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContainerSavedState> = Creator()
    }
}
