/*
 * Carries the request id, auth environment, optional base Uri, flow type and optional parameters
 * needed to launch the OAuth authorisation flow, and writes them to a Parcel by hand so the
 * request can be passed between Android components. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import kotlinx.parcelize.parcelableCreator

/**
 * A data class that holds data necessary to launch the OAuth Authorisation flow
 */
data class OAuthFlowRequest(
    override val requestId: String,
    val env: AuthEnvironment,
    val baseUri: Uri?,
    val oauthFlowType: OAuthFlowType?,
    val optParams: OpenIdOptionalParams?
) : RepoRequest, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        // The environment is stored by its enum name and restored with valueOf, so renaming a
        // constant stops an already written parcel from being read.
        parcel.writeString(env.name)
        parcel.writeParcelable(baseUri, flags)
        parcel.writeParcelable(oauthFlowType, flags)
        // An int flag says whether optParams follows: 0 means null and 1 means present, and the
        // reader checks it before reading any more.
        if (optParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            optParams.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OAuthFlowRequest> {
        override fun createFromParcel(parcel: Parcel) = OAuthFlowRequest(
            parcel.readString()!!,
            AuthEnvironment.valueOf(parcel.readString()!!),
            parcel.readParcelable(OAuthFlowRequest::class.java.classLoader),
            parcel.readParcelable(OAuthFlowRequest::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcelableCreator<OpenIdOptionalParams>().createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<OAuthFlowRequest?> = arrayOfNulls(size)
    }
}
