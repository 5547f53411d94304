/*
 * Holds the postmortem detail screen's state, which is a loading flag and the loaded postmortem,
 * and writes it to and reads it back from a Parcel by hand. The companion also holds the server
 * and display date patterns that the item builder uses.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.brinolix.opsgenie.base.internal.ui.viewmodel.BaseState
import com.brinolix.opsgenie.domain.model.PostmortemInfo

data class PostmortemDetailInfoState(
    val requestInProgress: Boolean = false,
    val postmortem: PostmortemInfo? = null
) : BaseState() {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PostmortemDetailInfoState> =
            object : Parcelable.Creator<PostmortemDetailInfoState> {
                override fun createFromParcel(parcel: Parcel): PostmortemDetailInfoState {
                    // Fields are read in the same order writeToParcel writes them: the flag as an
                    // int, then a presence int, then the postmortem only when that int is
                    // non-zero. Changing one side without the other misreads the parcel.
                    return PostmortemDetailInfoState(
                        requestInProgress = parcel.readInt() != 0,
                        postmortem = if (parcel.readInt() != 0) parcelableCreator<PostmortemInfo>().createFromParcel(
                            parcel
                        ) else null
                    )
                }

                override fun newArray(size: Int): Array<PostmortemDetailInfoState?> {
                    return arrayOfNulls(size)
                }
            }

        const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val DATE_FORMAT = "MMM d, yyyy h:mm aa"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (requestInProgress) 1 else 0)
        if (postmortem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postmortem.writeToParcel(parcel, flags)
        }
    }
}
