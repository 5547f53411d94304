package com.brinolix.opsgenie.ui.screens.main.postmortem

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.base.internal.ui.viewmodel.BaseState

/**
 * Data class representing the state of the Postmortem screen.
 *
 * This class extends [BaseState] and implements [Parcelable] to hold the state of the Postmortem screen's requests.
 *
 * @property requestInProgress A boolean indicating whether a request is currently in progress. It defaults to false.
 */
data class PostmortemState(val requestInProgress: Boolean = false) : BaseState(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as a single int. createFromParcel must read the same layout, so a new
        // field needs changes on both sides.
        out.writeInt(if (requestInProgress) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostmortemState> = object : Parcelable.Creator<PostmortemState> {
            // Any nonzero int reads as true.
            override fun createFromParcel(parcel: Parcel): PostmortemState = PostmortemState(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<PostmortemState?> = arrayOfNulls(size)
        }
    }
}
