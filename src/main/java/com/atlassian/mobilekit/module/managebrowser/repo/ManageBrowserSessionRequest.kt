/*
 * Identifies a manage-browser session request by its id and auth environment, and lets it travel
 * in an Android Parcel. writeToParcel writes the id and then the environment name, and
 * createFromParcel reads them back in that same order.
 */
package com.atlassian.mobilekit.module.managebrowser.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

public data class ManageBrowserSessionRequest(
    override val requestId: String,
    public val authEnvironment: AuthEnvironment
) : RepoRequest, Parcelable {

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ManageBrowserSessionRequest> =
            object : Parcelable.Creator<ManageBrowserSessionRequest> {
                override fun createFromParcel(source: Parcel): ManageBrowserSessionRequest {
                    // A missing string throws on !!, and a name that is not one of the
                    // AuthEnvironment constants makes valueOf throw.
                    return ManageBrowserSessionRequest(
                        requestId = source.readString()!!,
                        authEnvironment = AuthEnvironment.valueOf(source.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<ManageBrowserSessionRequest?> {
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
        dest.writeString(authEnvironment.name)
    }
}
