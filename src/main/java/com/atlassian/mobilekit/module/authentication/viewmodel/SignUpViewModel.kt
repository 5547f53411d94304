/*
 * Runs the sign-up flow for a local account. A screen calls getFlowData with the account, domain
 * and optional token. The base class turns each SignUpFlowData the repository emits into a
 * SignUpStep through transform. The handlers below turn activity result codes from the OAuth, site
 * creation and joinable sites screens into repository calls. Every handler, and each of the start
 * notifications, works through forRequest, which passes its value into the lambda that reaches the
 * repository.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSitesResult
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowData
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRequest
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import javax.inject.Inject

open class SignUpViewModel
@Inject constructor(
    override val repo: SignUpFlowRepository,
    private val authInternal: AuthInternalApi
): AbstractLiveDataViewModel<SignUpFlowRequest, SignUpFlowData, SignUpStep>() {
    // Packs the arguments into one SignUpFlowRequest for the base class. authToken defaults to
    // null, so a caller without a token can leave it out.
    internal open fun getFlowData(
        localAccountId: String,
        domain: DomainEntry,
        accountType: AuthAccountType,
        authToken: AuthToken? = null,
        fromLogin: Boolean
    ): LiveData<SignUpStep> {
        return getFlowData(SignUpFlowRequest(localAccountId, domain, accountType, authToken, fromLogin))
    }

    // Only the status comes from the flow data. The token module API is fetched from authInternal
    // again on every transform.
    override fun transform(flowData: SignUpFlowData): SignUpStep {
        return SignUpStep(
            status = flowData.status,
            authTokenModuleApi = authInternal.getAuthTokenModuleApi()
        )
    }

    override fun onErrorAcknowledged() {
        forRequest { repo.onErrorAcknowledged(it) }
    }

    // These three notifications return whatever forRequest returns. Like the result handlers, they
    // only forward to the repository.
    fun signUpStarted() = forRequest { repo.signUpStarted(it) }

    fun joinableSitesStarted() = forRequest { repo.joinableSitesStarted(it) }

    fun siteCreationStarted() = forRequest { repo.siteCreationStarted(it) }

    // Result codes reported by the OAuth sign-up screen
    open fun handleOAuthSignUpResult(resultCode: Int, result: Intent?) = forRequest {
        // The when has no else branch, so a result code not listed here makes no repository call.
        when(resultCode) {
            // A plain cancel and code 4003 lead to the same repository call.
            Activity.RESULT_CANCELED, 4003 -> {
                repo.signupCancelledViaOAuth(it)
            }
            4001 -> {
                // A 4001 result with no Intent or no token is reported as a failure rather than a
                // success.
                val token = result?.let { data -> runCatching { authTokenFromResult(data) }.getOrNull() }
                if (token != null) {
                    repo.onSignupSuccess(it, token)
                } else {
                    repo.signUpFailedViaOAuth(it)
                }
            }
            4002 -> {
                repo.signUpFailedViaOAuth(it)
            }
        }
    }

    // Result codes reported by the site creation screen
    fun handleStartSiteCreationResult(resultCode: Int, data: Intent?) = forRequest {
        // The Intent is not read here. RESULT_CANCELED and 1002 both lead to
        // onSiteCreationCanceled, and unlisted codes are ignored.
        when(resultCode) {
            Activity.RESULT_CANCELED -> {
                repo.onSiteCreationCanceled(it)
            }
            1001 -> {
                repo.onSiteCreated(it)
            }
            1002 -> {
                repo.onSiteCreationCanceled(it)
            }
            1003 -> {
                repo.signupCancelledPostSiteCreationFlow(it)
            }
            1004 -> {
                repo.signupFailed(it, SignUpFlowRepository.Companion.CommonSignupFailureReason.REASON_SITE_CREATION_FAILED)
            }
        }
    }

    // Result codes reported by the joinable sites screen
    fun handleJoinableSitesResult(resultCode: Int, data: Intent?) = forRequest {
        // Five codes, including a plain cancel, share the post-joinable-sites cancellation path.
        when(resultCode) {
            5002,
            5005,
            Activity.RESULT_CANCELED,
            5006,
            5008 -> {
                repo.signupCancelledPostJoinableSitesFlow(it)
            }
            5001 -> {
                // Codes 5001 and 5009 both read the joinable sites from the Intent. They differ
                // only in the flag passed to the repository: 5001 passes true and 5009 passes
                // false.
                val joinableSites = JoinableSitesResult.getJoinableSites(data!!)
                repo.joiningSiteFinishedWithSiteCreation(it, joinableSites, true)
            }
            5003 -> {
                repo.signupFailed(it, SignUpFlowRepository.Companion.CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED)
            }
            5004 -> {
                repo.onSiteJoined(it)
            }
            5007 -> {
                repo.signupFailed(it, SignUpFlowRepository.Companion.CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED)
            }
            5009 -> {
                val joinableSites = JoinableSitesResult.getJoinableSites(data!!)
                repo.joiningSiteFinishedWithSiteCreation(it, joinableSites, false)
            }
        }
    }

    // getParcelableExtra returns null when the key is absent, and that null becomes an exception.
    // The OAuth handler catches it through runCatching.
    protected fun authTokenFromResult(data: Intent): AuthToken {
        return AuthToken(
            data.getParcelableExtra<AuthTokenOAuth>("KEY_EXTRAS_OAUTH_TOKENS")
                ?: throw IllegalArgumentException("Invalid data from OAuth")
        )
    }
}
