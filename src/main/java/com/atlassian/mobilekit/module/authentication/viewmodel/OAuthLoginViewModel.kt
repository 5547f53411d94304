/*
 * Specializes the login view model for the OAuth login path. The injected repository is the one
 * qualified with @OAuthLoginRepo, and all event and result handling is inherited unchanged. Its
 * getFlowData takes a signup flag in place of a full sign-in config.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepo
import javax.inject.Inject

internal class OAuthLoginViewModel @Inject constructor(
    @OAuthLoginRepo repo: AuthFlowRepository,
    private val authInternal: AuthInternalApi
) : LoginViewModel(repo, authInternal) {

    /**
     * Builds the sign-in config from the signup flag alone, leaving every other builder setting at
     * its default.
     */
    internal fun getFlowData(
        requestId: String,
        signupEnabled: Boolean,
        oauthLoginData: OAuthLoginData
    ): LiveData<LoginStep> =
        getFlowData(
            AuthFlowRequest(
                requestId,
                AuthSignInConfig.Builder(signupEnabled).build(),
                oauthLoginData
            )
        )
}
