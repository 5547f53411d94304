package com.atlassian.mobilekit.module.authentication.tokens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * OAuth flow type for login with sign-up, with an optional [displayName].
 */
@Parcelize
data class LoginWithSignUp(val displayName: String? = null) : OAuthFlowType(), Parcelable
