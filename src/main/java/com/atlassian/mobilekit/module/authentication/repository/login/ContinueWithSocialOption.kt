/*
 * A parcelable login flow status that holds a chosen OAuthSocialOption together with an
 * AuthEnvironment.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import kotlinx.parcelize.Parcelize

/**
 * Unlike AuthFlowData, environment has no default here, so callers must always pass one.
 */
@Parcelize
data class ContinueWithSocialOption(
    val status: OAuthSocialOption,
    val environment: AuthEnvironment
) : AuthFlowStatus()
