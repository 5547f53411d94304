/*
 * Validates a password reset link and then drives the reset as an OAuth flow on top of the shared
 * AuthFlowRepository state machine. When a new request is saved, its URL is checked synchronously:
 * the host must start with "id", and the remainder must match a domain entry in the auth config.
 * On success, the entry moves to StartPasswordResetHandlingWithOAuth with that domain's auth
 * environment. On failure, it moves to an error state, and only unexpected errors get a retry
 * status. Outside callers then report progress through onPasswordResetStarted and the OAuth
 * result, failure or cancel callbacks, which end the flow or hand the token to the base class.
 */
package com.atlassian.mobilekit.module.authentication.repository.passwordreset

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.passwordreset.PasswordResetDomainException
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowData
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowStatus
import com.atlassian.mobilekit.module.authentication.repository.login.FlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.login.PasswordResetInProgress
import com.atlassian.mobilekit.module.authentication.repository.login.ShowError
import com.atlassian.mobilekit.module.authentication.repository.login.StartPasswordResetHandlingWithOAuth
import com.atlassian.mobilekit.module.authentication.repository.login.ValidatePasswordReset
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag
import com.atlassian.mobilekit.module.authentication.signup.AuthPasswordReset
import com.atlassian.mobilekit.module.authentication.signup.AuthPasswordResetException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import rx.Scheduler

/**
 * Passes every dependency unchanged to AuthFlowRepository. The authAnalytics property inherited
 * from it is replaced in updateAnalytics, so attributes added there apply to all later events from
 * this instance.
 */
@OpenClassDebug
class ProcessPasswordResetFlowRepository @Inject constructor(
    authAnalytics: AuthAnalytics,
    authInternal: AuthInternalApi,
    authConfig: AuthConfig,
    networkManager: NetworkManager,
    sitesAndProfileLoader: SitesAndProfileLoader,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    socialOptionsFeatureFlag: SocialOptionsFeatureFlag,
    stickyAuthEnvironment: StickyAuthEnvironment,
    externalScope: CoroutineScope,
    @Main mainDispatcher: CoroutineDispatcher,
    noSitesWarningAnalytics: NoSiteWarningAnalytics
) : AuthFlowRepository(
    authAnalytics,
    authInternal,
    authConfig,
    networkManager,
    sitesAndProfileLoader,
    ioScheduler,
    mainScheduler,
    socialOptionsFeatureFlag,
    stickyAuthEnvironment,
    externalScope,
    mainDispatcher,
    noSitesWarningAnalytics
) {

    /**
     * A fresh entry starts in ValidatePasswordReset, and newEntrySaved then runs the validation
     * that moves it on.
     */
    override fun buildNewEntry(request: AuthFlowRequest): AuthFlowData {
        return AuthFlowData(request, status = ValidatePasswordReset)
    }

    override fun newEntrySaved(request: AuthFlowRequest) {
        val requestId = request.requestId
        // A missing URL throws IllegalArgumentException here, while retry silently returns in the
        // same case.
        val passwordResetUrl = requireNotNull(request.passwordResetUrl) { "passwordResetUrl cannot be null" }
        startValidation(requestId, passwordResetUrl)
    }

    /**
     * An entry that is already stored is not validated again; only the restore event is tracked.
     */
    override fun entryExists(request: AuthFlowRequest) {
        authAnalytics.trackEvent(GASAuthEvents.passwordResetAccountRestored)
    }

    override fun retry(data: AuthFlowData) {
        val status = data.status
        // Only entries in an error state can be retried; any other status is ignored.
        if (status !is ShowError) {
            return
        }
        // ValidatePasswordReset is the retry status set only for unexpected validation errors, so
        // only those errors rerun validation here. All other error states go to the base retry.
        if (status.retryStatus == ValidatePasswordReset) {
            update(data.request.requestId) { stateData -> stateData.copy(status = ValidatePasswordReset) }
            val requestId = data.request.requestId
            // The status has already been reset to ValidatePasswordReset at this point, so a null
            // URL leaves the entry in that status with no validation running.
            val passwordResetUrl = data.request.passwordResetUrl ?: return
            startValidation(requestId, passwordResetUrl)
        } else {
            super.retry(data)
        }
    }

    override fun reInit(requestId: String) {
        // Reinitialising is treated as a user cancel and completes the flow with code 0.
        onOAuthPasswordResetCanceled(requestId)
    }

    fun onOAuthPasswordResetFailed(requestId: String) {
        authAnalytics.taskFail(
            AuthTaskId.PASSWORD_RESET_FLOW,
            "TERMINATE_REASON_PASSWORD_RESET_OAUTH_FAILED",
            ErrorCategory.Dependency(Dependency.oAuthFlow)
        )
        // Completes with result code 1003, which differs from the 0 used for a cancel, so
        // consumers can tell the two endings apart.
        update(requestId) { data -> data.copy(status = FlowCompleted(1003, data.request.requestId)) }
    }

    fun onOAuthPasswordResetResult(requestId: String, token: AuthTokenOAuth) {
        authAnalytics.taskSuccess(AuthTaskId.PASSWORD_RESET_FLOW)
        // The OAuth token is wrapped as an AuthToken and passed to the base handleTokenAvailable,
        // which continues the flow from there.
        handleTokenAvailable(requestId, AuthToken(token))
    }

    fun onOAuthPasswordResetCanceled(requestId: String) {
        authAnalytics.taskAbort(AuthTaskId.PASSWORD_RESET_FLOW, cancelReason = "TERMINATE_REASON_SIGNUP_CANCELED")
        update(requestId) { data -> data.copy(status = FlowCompleted(0, data.request.requestId)) }
    }

    fun onPasswordResetStarted(requestId: String) {
        // The status advances only from StartPasswordResetHandlingWithOAuth. Repeated or late
        // calls in any other status return the data unchanged, so the flow never rewinds.
        update(requestId) { data ->
            if (data.status == StartPasswordResetHandlingWithOAuth) {
                data.copy(status = PasswordResetInProgress)
            } else {
                data
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread. The analytics task starts on every call, so each
     * retry opens a new PASSWORD_RESET_FLOW task.
     */
    private fun startValidation(requestId: String, passwordResetUrl: String) {
        authAnalytics.taskStart(AuthTaskId.PASSWORD_RESET_FLOW)

        // Every Throwable is caught, including a MalformedURLException from the URL constructor,
        // which ends up in the generic retryable branch.
        try {
            val entry = validatePasswordReset(passwordResetUrl)
            onPasswordResetValidationSuccess(requestId, entry)
        } catch (e: Throwable) {
            onPasswordResetValidationFailed(requestId, e)
        }
    }

    /**
     * @param requestId: the unique identifier for the password reset request
     * @param error: thrown error that reported the failure.
     *
     * This handler is called when there is an error found during Password reset validation.
     * Domain and password reset exceptions are shown as an invalid password reset; any other
     * error is shown as retryable.
     */
    private fun onPasswordResetValidationFailed(requestId: String, error: Throwable) {
        // The two domain-related exceptions pass a null retry status, so those errors cannot be
        // retried. Only the else branch sets ValidatePasswordReset as the retry status.
        when (error) {
            is PasswordResetDomainException -> {
                authAnalytics.taskFail(AuthTaskId.PASSWORD_RESET_FLOW, ValidationError.Type.PASSWORD_RESET_INVALID.toString(), ErrorCategory.Contract(Dependency.invalidUrl))
                showError(
                    requestId,
                    ValidationError.Type.PASSWORD_RESET_INVALID,
                    "PasswordReset Domain exception",
                    null
                )
            }
            is AuthPasswordResetException -> {
                authAnalytics.taskFail(AuthTaskId.PASSWORD_RESET_FLOW, ValidationError.Type.PASSWORD_RESET_INVALID.toString(), ErrorCategory.Contract(Dependency.invalidUrl))
                showError(
                    requestId,
                    ValidationError.Type.PASSWORD_RESET_INVALID,
                    "Invalid PasswordReset email received",
                    null
                )
            }
            else -> {
                authAnalytics.taskFail(AuthTaskId.PASSWORD_RESET_FLOW, throwable = error)
                // A ValidationError keeps its own error type, and any other error is reported as
                // UNKNOWN_ERROR. For example, a malformed URL string becomes UNKNOWN_ERROR with
                // retry.
                showError(
                    requestId,
                    if (error is ValidationError) error.errorType else ValidationError.Type.UNKNOWN_ERROR,
                    "Unknown PasswordReset Error",
                    ValidatePasswordReset
                )
            }
        }
    }

    /**
     * Logs the error and shows it for the given request.
     */
    private fun showError(
        requestId: String,
        errorType: ValidationError.Type,
        errorMessage: String,
        retryStatus: AuthFlowStatus?
    ) {
        // Formats as "[type] message", for example "[PASSWORD_RESET_INVALID] Invalid PasswordReset
        // email received".
        Sawyer.safe.e(TAG, "[%s] %s ", errorType, errorMessage)
        super.showError(requestId, errorType, retryStatus)
    }

    /**
     * @param requestId: the unique identifier for the password reset request
     * @param domain: the validated [DomainEntry]
     *
     * This function handle when the passwordReset domain was successfully validated
     */
    private fun onPasswordResetValidationSuccess(requestId: String, domain: DomainEntry) {
        // The OAuth account-type attributes are added before the state changes, so events from the
        // rest of the flow carry them.
        updateAnalytics(eventPropertiesForAnalytics(AuthAccountType.OAUTH))

        // Only OAuth is handled here
        startPasswordResetHandlingWithOAuth(requestId, domain)
    }

    private fun startPasswordResetHandlingWithOAuth(requestId: String, domain: DomainEntry) {
        // The domain's auth environment is written both into the request's OAuth login data and
        // into the entry's authEnvironment, keeping the two consistent for whatever starts the
        // OAuth step.
        update(requestId) { data ->
            data.copy(
                request = data.request.copy(
                    oauthLoginData = data.request.oauthLoginData.copy(env = domain.authEnvironment)
                ),
                status = StartPasswordResetHandlingWithOAuth,
                authEnvironment = domain.authEnvironment
            )
        }
    }

    private fun updateAnalytics(eventProperties: Map<String, Any>) {
        // Attributes pile up on the shared instance across calls instead of being reset for each
        // request.
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    private fun validatePasswordReset(passwordResetUrl: String): DomainEntry {
        // The URL constructor throws MalformedURLException for an unparseable string, which
        // startValidation turns into a retryable unknown error.
        val passwordResetDomainToValidate = AuthPasswordReset(URL(passwordResetUrl))

        // if the host of the url does not start with id, we have no idea what it is pointing to
        // we should return nothing and display invalid error.
        if (!passwordResetDomainToValidate.url.host.startsWith(FIXED_SUB_DOMAIN)) {
            // The message is the fixed constant rather than the host, unlike the lookup failure
            // below, which reports the host.
            throw PasswordResetDomainException(PASSWORD_RESET_UNKNOWN_ERROR)
        }

        // Drop the leading [id] from the host and look the rest up in the auth config
        val realAuthEnvironment = authConfig.findDomainEntry(
            passwordResetDomainToValidate.url.host.substring(2) // 2 = length of [id]
        )

        // A host that is not in the auth config has no domain entry
        if (realAuthEnvironment == null) {
            // The offending host becomes the exception message, and
            // onPasswordResetValidationFailed shows it as PASSWORD_RESET_INVALID with no retry.
            throw PasswordResetDomainException(passwordResetDomainToValidate.url.host)
        }

        // return the valid domain entry if passes validation
        return realAuthEnvironment
    }

    private companion object {
        private const val TAG = "ProcessPasswordResetFlowRepository"
        /**
         * Its two characters must match the substring(2) offset in validatePasswordReset; changing
         * one requires changing the other.
         */
        private const val FIXED_SUB_DOMAIN = "id"
        private const val PASSWORD_RESET_UNKNOWN_ERROR = "PASSWORD_RESET_UNKNOWN_ERROR"
    }
}
