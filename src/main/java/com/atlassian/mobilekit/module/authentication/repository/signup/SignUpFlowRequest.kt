/*
 * Packages the inputs of a sign-up flow as a request that can be written to and rebuilt from a
 * Parcel. writeToParcel emits six values in a fixed order, and the companion CREATOR reads them
 * back in that same order, so adding or moving a field means changing both sides together.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken

data class SignUpFlowRequest(
    override val requestId: String,
    val domain: DomainEntry? = null,
    val accountType: AuthAccountType,
    val authToken: AuthToken? = null,
    val fromLogin: Boolean,
    val verifyEmailUrl: String? = null
) : RepoRequest, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        // writeParcelable accepts null and readParcelable then returns null, which is how the
        // optional domain and token survive the round trip.
        parcel.writeParcelable(domain, flags)
        // The account type is stored by its enum name, and AuthAccountType.valueOf on the read
        // side throws if that name matches no constant.
        parcel.writeString(accountType.name)
        parcel.writeParcelable(authToken, flags)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (fromLogin) 1 else 0)
        parcel.writeString(verifyEmailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignUpFlowRequest> {
            override fun createFromParcel(parcel: Parcel): SignUpFlowRequest {
                return SignUpFlowRequest(
                    parcel.readString()!!,
                    parcel.readParcelable(SignUpFlowRequest::class.java.classLoader),
                    AuthAccountType.valueOf(parcel.readString()!!),
                    parcel.readParcelable(SignUpFlowRequest::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SignUpFlowRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
