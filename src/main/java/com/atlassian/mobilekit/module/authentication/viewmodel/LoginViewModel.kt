/*
 * Adapts the shared auth flow repository to a login screen. getFlowData wraps the id, sign-in
 * config and OAuth data in an AuthFlowRequest and returns the base class's LiveData, and transform
 * turns each AuthFlowData it carries into a LoginStep. Each event method hands its call to the
 * repository inside forRequest, which passes the block a request id, so the repository holds the
 * flow state rather than this class. The two result handlers map Activity result codes and intent
 * extras onto repository calls.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.fragment.UserInteractionType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowData
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.view.SignUpView
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodOption
import javax.inject.Inject

/**
 * Open so that OAuthLoginViewModel can reuse every handler with a differently qualified
 * repository. Because repo overrides the base class property, the base class reads this same
 * instance.
 */
open class LoginViewModel @Inject constructor(
    override val repo: AuthFlowRepository,
    private val authInternal: AuthInternalApi
) : AbstractLiveDataViewModel<AuthFlowRequest, AuthFlowData, LoginStep>() {

    /**
     * Convenience overload that builds the AuthFlowRequest itself and then delegates to the base
     * class getFlowData.
     */
    internal open fun getFlowData(
        requestId: String,
        signInConfig: AuthSignInConfig,
        oauthLoginData: OAuthLoginData
    ): LiveData<LoginStep> =
        getFlowData(AuthFlowRequest(requestId, signInConfig, oauthLoginData))

    /**
     * Builds the value the LiveData carries. Only status and the network flag come from the flow
     * data. The token module API is fetched from authInternal on every call rather than stored.
     */
    override fun transform(flowData: AuthFlowData): LoginStep {
        return LoginStep(
            flowData.status,
            flowData.isInAtlassianNetwork,
            authInternal.getAuthTokenModuleApi()
        )
    }

    /**
     * Acknowledging an error restarts the flow through reInit, the same call made for sign-up
     * result codes 1002 and 1003.
     */
    override fun onErrorAcknowledged() {
        forRequest {
            repo.reInit(it)
        }
    }

    fun loginButtonClicked() {
        forRequest {
            repo.loginButtonClicked(it)
        }
    }

    fun signUpButtonClicked() {
        forRequest {
            repo.signUpButtonClicked(it)
        }
    }

    fun devSettingsButtonClicked() {
        forRequest {
            repo.devSettingsButtonClicked(it)
        }
    }

    fun envOptionSelected(authEnvironment: AuthEnvironment) {
        forRequest {
            repo.envOptionSelected(it, authEnvironment)
        }
    }

    fun loginStarted() {
        forRequest {
            repo.loginStarted(it)
        }
    }

    fun signUpStarted() {
        forRequest {
            repo.signUpStarted(it)
        }
    }

    fun devSettingsDisplayed() {
        forRequest {
            repo.devSettingsDisplayed(it)
        }
    }

    fun authMethodDismissed() {
        forRequest {
            repo.authMethodDismissed(it)
        }
    }

    fun authMethodSelected(isSignUp: Boolean, authMethodOption: AuthMethodOption) {
        forRequest {
            repo.authMethodSelected(it, isSignUp, authMethodOption)
        }
    }

    fun socialFlowStarted() {
        forRequest {
            repo.socialFlowStarted(it)
        }
    }

    fun onBackPressed() {
        forRequest {
            repo.onBackPressed(it)
        }
    }

    /**
     * Unlike the other handlers, this one is not wrapped in forRequest, so the repository receives
     * no request id.
     */
    fun onUserInteraction(userInteractionType: UserInteractionType) {
        repo.onUserInteraction(userInteractionType)
    }

    /**
     * Codes not listed, including Activity.RESULT_OK, fall through the when and cause no
     * repository call.
     */
    fun handleOAuthResult(resultCode: Int, result: Intent?) {
        forRequest { requestId ->
            // 4001: success, 4002: failure, 4003: OAuth page closed
            when (resultCode) {
                Activity.RESULT_CANCELED, 4003 -> repo.oauthCanceled(requestId)
                4002 -> repo.oauthFailed(requestId)
                // For 4001, a missing intent or an intent without a parcelable AuthTokenOAuth
                // under KEY_EXTRAS_OAUTH_TOKENS ends in oauthFailed. Only a present token is
                // wrapped in AuthToken and passed to handleTokenAvailable.
                4001 -> result?.run {
                    getParcelableExtra<AuthTokenOAuth>("KEY_EXTRAS_OAUTH_TOKENS")?.also {
                        val authToken = AuthToken(it)
                        repo.handleTokenAvailable(requestId, authToken)
                    } ?: repo.oauthFailed(requestId)
                } ?: repo.oauthFailed(requestId)
            }
        }
    }

    /**
     * A null intent is checked before the code, so it yields
     * ERROR_CODE_SIGN_UP_CANCELLED_RESULT_NOT_AVAILABLE whatever resultCode is. With an intent,
     * RESULT_CANCELED yields the AVAILABLE variant, and any code outside RESULT_CANCELED and 1001
     * to 1006 does nothing.
     */
    fun handleSignUpResult(resultCode: Int, result: Intent?) {
        forRequest {
            if (result != null) {
                when (resultCode) {
                    Activity.RESULT_CANCELED ->
                        repo.noValidSignUpResultAvailable(it, ERROR_CODE_SIGN_UP_CANCELLED_RESULT_AVAILABLE)
                    // The remote id for finishLogin and loginFailedAccountExists is read from the
                    // result intent by SignupResult.getRemoteId.
                    1001 -> repo.finishLogin(
                        it,
                        SignUpView.Companion.SignupResult.getRemoteId(result)
                    )
                    1002,
                    1003 -> repo.reInit(it)
                    1004 ->
                        repo.loginFailedAccountExists(it, SignUpView.Companion.SignupResult.getRemoteId(result))
                    // Both codes report the same ERR_LOGIN_RESET_REQUESTED error and pass nothing
                    // from the intent.
                    1005,
                    1006 ->
                        repo.loginFailedAccountConsumedForSignUp(it, AuthError(AuthErrorType.ERR_LOGIN_RESET_REQUESTED))
                }
            } else {
                repo.noValidSignUpResultAvailable(it, ERROR_CODE_SIGN_UP_CANCELLED_RESULT_NOT_AVAILABLE)
            }
        }
    }

    /**
     * Error codes passed to noValidSignUpResultAvailable. They tell a cancelled sign-up that
     * returned an intent (13001) from one that returned none (13002).
     */
    companion object {
        internal const val ERROR_CODE_SIGN_UP_CANCELLED_RESULT_AVAILABLE = 13001
        internal const val ERROR_CODE_SIGN_UP_CANCELLED_RESULT_NOT_AVAILABLE = 13002
    }
}
