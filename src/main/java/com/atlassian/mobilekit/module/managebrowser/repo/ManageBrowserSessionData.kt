/*
 * Holds the state of one manage-browser session request and moves it through an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order: request id, environment name,
 * the three flags as ints, then the optional error. Changing the order or the type of one side
 * alone makes the other side read the wrong values.
 */
package com.atlassian.mobilekit.module.managebrowser.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

public data class ManageBrowserSessionData(
    val requestId: String,
    public val authEnvironment: AuthEnvironment,
    val manageBrowserFlowStarted: Boolean = false,
    val manageBrowserFlowCanceled: Boolean = false,
    val errorOccurred: Boolean = false,
    val error: TokenError? = null
) : Parcelable {

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ManageBrowserSessionData> =
            object : Parcelable.Creator<ManageBrowserSessionData> {
                override fun createFromParcel(source: Parcel): ManageBrowserSessionData {
                    // Reads fields in exactly the order writeToParcel writes them. A null id or
                    // environment name throws on !!, and an unknown environment name makes valueOf
                    // throw IllegalArgumentException.
                    return ManageBrowserSessionData(
                        requestId = source.readString()!!,
                        authEnvironment = AuthEnvironment.valueOf(source.readString()!!),
                        manageBrowserFlowStarted = source.readInt() != 0,
                        manageBrowserFlowCanceled = source.readInt() != 0,
                        errorOccurred = source.readInt() != 0,
                        error = source.readParcelable(ManageBrowserSessionData::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<ManageBrowserSessionData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(requestId)
        // The enum travels by its name, so renaming an AuthEnvironment constant stops older
        // parcels from reading back.
        dest.writeString(authEnvironment.name)
        // Each flag is written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (manageBrowserFlowStarted) 1 else 0)
        dest.writeInt(if (manageBrowserFlowCanceled) 1 else 0)
        dest.writeInt(if (errorOccurred) 1 else 0)
        dest.writeParcelable(error, flags)
    }
}
