/*
 * A parcelable repository request. It pairs the requestId that RepoRequest requires with sign-in
 * config, OAuth login data and an optional password reset URL.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import kotlinx.parcelize.Parcelize

/**
 * passwordResetUrl is null unless a caller supplies it.
 */
@Parcelize
data class AuthFlowRequest(
    override val requestId: String,
    val signInConfig: AuthSignInConfig,
    val oauthLoginData: OAuthLoginData,
    val passwordResetUrl: String? = null
) : RepoRequest, Parcelable
