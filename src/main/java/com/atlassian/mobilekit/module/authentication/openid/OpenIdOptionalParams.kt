package com.atlassian.mobilekit.module.authentication.openid

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

/**
 * Optional integration parameters to pass to OpenID identify provider (OP)
 *
 * [loginHint] An string representing the email of the desired account to avoid
 * asking the user to select the email (if exists) or creating a new account
 *
 * [acrValues] An string to request that the authorization server uses the specified authentication context class reference values
 */
@Stable
@Parcelize
data class OpenIdOptionalParams(
    val loginHint: String? = null,
    val acrValues: String? = null
) : Parcelable
