/*
 * Runs the password-reset flow on top of LoginViewModel and reuses its LoginStep stream.
 * getFlowData builds an AuthFlowRequest that carries the reset URL. The reset callbacks are sent
 * to the injected repository, which must be a ProcessPasswordResetFlowRepository.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepo
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepository
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import javax.inject.Inject

/**
 * A ViewModel for ProcessPasswordReset flow. It is derived from LoginViewModel.
 */
public class ProcessPasswordResetViewModel @Inject internal constructor(
    @ProcessPasswordResetFlowRepo
    repo: AuthFlowRepository,
    authInternal: AuthInternalApi
) : LoginViewModel(repo, authInternal) {

    /**
     * The cast is checked again on every read. If the injected repo is any other
     * AuthFlowRepository, each reset callback throws IllegalStateException instead of doing
     * nothing.
     */
    private val processPasswordRestRepo: ProcessPasswordResetFlowRepository
        get() = repo as? ProcessPasswordResetFlowRepository
            ?: throw IllegalStateException("ProcessPasswordResetFlowRepository expected")

    public fun getFlowData(requestId: String, requestUrl: String): LiveData<LoginStep> {
        val config = AuthSignInConfig.Builder(true).build()
        // The request gets an empty OAuthLoginData and a sign-in config built from a new builder.
        // Only requestId and passwordResetUrl come from the caller.
        return getFlowData(
            AuthFlowRequest(
                requestId = requestId,
                signInConfig = config,
                oauthLoginData = OAuthLoginData(),
                passwordResetUrl = requestUrl
            )
        )
    }

    public fun onPasswordResetStarted() {
        // A bound method reference evaluates processPasswordRestRepo when the reference is
        // created, so the cast check runs before forRequest is called.
        forRequest(processPasswordRestRepo::onPasswordResetStarted)
    }

    public fun onOAuthPasswordResetResult(tokens: AuthTokenOAuth) {
        forRequest { processPasswordRestRepo.onOAuthPasswordResetResult(it, tokens) }
    }

    fun onOAuthPasswordResetFailed() {
        forRequest(processPasswordRestRepo::onOAuthPasswordResetFailed)
    }

    public fun onOAuthPasswordResetCanceled() {
        forRequest(processPasswordRestRepo::onOAuthPasswordResetCanceled)
    }
}
