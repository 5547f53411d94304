/*
 * Holds the state of one OAuth sign-in attempt as an immutable value: its request id and
 * environment, progress flags, any error, the verifier, returned query and code, the token
 * response and two status enums. It is Parcelable, so writeToParcel writes all sixteen fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. All fields are vals, so a changed state means a new instance.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType

data class OAuthData(
    val requestId: String,
    val env: AuthEnvironment,
    val baseUri: Uri? = null,
    val oauthFlowType: OAuthFlowType? = null,
    val optParams: OpenIdOptionalParams? = null,
    val authStarted: Boolean = false,
    val fetchTokensStarted: Boolean = false,
    val authCanceled: Boolean = false,
    val errorOccurred: Boolean = false,
    val error: TokenError? = null,
    val codeVerifier: String? = null,
    val query: Uri? = null,
    val code: String? = null,
    val response: AuthTokenOAuth? = null,
    val complianceStatus: ComplianceVerificationStatus = ComplianceVerificationStatus.NONE,
    val appTrustEngagementStatus: AppTrustEngagementStatus = AppTrustEngagementStatus.NONE
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and reordering either side
     * misaligns every later read. requestId uses !!, so a null string throws, and the Serializable
     * casts fail on a null or mismatched value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as AuthEnvironment,
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readParcelable(OAuthFlowType::class.java.classLoader),
        parcel.readParcelable(OpenIdOptionalParams::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(TokenError::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(AuthTokenOAuth::class.java.classLoader),
        parcel.readSerializable() as ComplianceVerificationStatus,
        parcel.readSerializable() as AppTrustEngagementStatus
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeSerializable(env)
        parcel.writeParcelable(baseUri, flags)
        parcel.writeParcelable(oauthFlowType, flags)
        parcel.writeParcelable(optParams, flags)
        // Each flag takes one byte, 1 or 0, and the constructor treats any nonzero byte as true.
        parcel.writeByte(if (authStarted) 1 else 0)
        parcel.writeByte(if (fetchTokensStarted) 1 else 0)
        parcel.writeByte(if (authCanceled) 1 else 0)
        parcel.writeByte(if (errorOccurred) 1 else 0)
        parcel.writeParcelable(error, flags)
        parcel.writeString(codeVerifier)
        parcel.writeParcelable(query, flags)
        parcel.writeString(code)
        parcel.writeParcelable(response, flags)
        parcel.writeSerializable(complianceStatus)
        parcel.writeSerializable(appTrustEngagementStatus)
    }

    /**
     * Returns 0, declaring that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<OAuthData> {
        override fun createFromParcel(parcel: Parcel): OAuthData {
            return OAuthData(parcel)
        }

        override fun newArray(size: Int): Array<OAuthData?> {
            return arrayOfNulls(size)
        }
    }
}
