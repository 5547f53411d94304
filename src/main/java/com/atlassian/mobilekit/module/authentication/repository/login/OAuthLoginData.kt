/*
 * Parcelable holder of the inputs an OAuth login needs; every field defaults to null, so an empty
 * instance is legal to construct.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.net.Uri
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import kotlinx.parcelize.Parcelize

@Parcelize
data class OAuthLoginData(
    val env: AuthEnvironment? = null,
    val baseUri: Uri? = null,
    val oauthFlowType: OAuthFlowType? = null,
    val optParams: OpenIdOptionalParams? = null
) : Parcelable
