/*
 * Runs an OAuth sign-in flow for each request id, keeping one OAuthData entry per request in the
 * inherited repository and replacing it with a modified copy at each step. A flow typically passes
 * through oauthStarted, which stores the authorize query and code verifier, then
 * updateCodeForState, which stores the returned code, then getTokensForState, which exchanges the
 * code for tokens that updateTokensState checks against email rules. updateComplianceStatus may
 * then start app trust, whose token is used to refresh the stored tokens. Failures set
 * errorOccurred and error on the entry, and email mismatches and app trust failures also revoke
 * the refresh token. Token requests run on the io scheduler and report on the main scheduler,
 * while the app trust call runs in a coroutine and writes back through updateAsync.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.net.Uri
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.convertAppTrustErrorTypeToTokenError
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.getAppTrustEnvironment
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase
import com.atlassian.mobilekit.module.authentication.provider.TokenUseCaseContext
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuthExtensions
import com.atlassian.mobilekit.module.authentication.tokens.getAccountId
import com.atlassian.mobilekit.module.authentication.tokens.getIdTokenEmail
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.authentication.utils.retryWithDelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import rx.Scheduler
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * This is a place where we do the handling of:
 * - oauth activity state (canceled, unknown, etc.)
 * - retrieving tokens
 * - retrieving/waiting for compliance status
 * - performing/waiting for app trust.
 * - revoking tokens.
 */
open class OAuthRepository
    /**
     * ioScheduler and mainScheduler carry the token, refresh and revoke requests,
     * dispatcherProvider.IO hosts the app trust call, and timeouts supplies the delay used between
     * retries of the code exchange.
     */
    @Inject
    constructor(
        private val oauthUseCase: OAuthUseCase,
        private val authTokenAnalytics: AuthAnalytics,
        @Io private val ioScheduler: Scheduler,
        @Main private val mainScheduler: Scheduler,
        private val devicePolicy: DevicePolicyApi,
        private val emailAddressComparator: EmailAddressComparator,
        private val appTrustModuleApi: AppTrustModuleApi,
        private val dispatcherProvider: DispatcherProvider,
        private val timeouts: Timeouts,
    ) : AbstractLiveDataRepository<OAuthFlowRequest, OAuthData>(KEY_AUTHTOKEN_OAUTH_REPO) {

        // Copies only the identifying fields of the request; every progress flag, code, response
        // and error starts at OAuthData's defaults.
        override fun buildNewEntry(request: OAuthFlowRequest): OAuthData {
            return OAuthData(
                requestId = request.requestId,
                env = request.env,
                baseUri = request.baseUri,
                oauthFlowType = request.oauthFlowType,
                optParams = request.optParams,
            )
        }

        // Acts only when isRestored is set; for an entry that was not restored, an existing entry
        // is left as it is.
        override fun entryExists(request: OAuthFlowRequest) {
            if (isRestored) {
                // If the android system has killed and restored our app, and we're waiting for appTrust
                // then trigger appTrust again to get our callback.
                updateAsync(request.requestId) {
                    // App trust is restarted only when compliance passed and engagement was
                    // STARTED but never reached COMPLETE. The entry is returned unchanged, and
                    // startAppTrustEngagement writes its own outcome later.
                    if (it.complianceStatus == ComplianceVerificationStatus.SUCCESS && it.appTrustEngagementStatus == AppTrustEngagementStatus.STARTED) {
                        startAppTrustEngagement(request.requestId)
                    }
                    it
                }
            }
        }

        override fun newEntrySaved(request: OAuthFlowRequest) {
            // Starts the OAUTH_FLOW analytics task that taskFail in updateToError and in the
            // mismatch path of updateCodeForState later close as failed.
            authTokenAnalytics.taskStart(AuthTaskId.OAUTH_FLOW)
        }

        // The query stored here is the URI that getLoginUri later parses for client_id,
        // redirect_uri and the base URL, and codeVerifier is sent with the code. Both must
        // therefore be set before getTokensForState runs.
        open fun oauthStarted(requestId: String, query: Uri, codeVerifier: String) {
            update(requestId) {
                it.copy(
                    authStarted = true,
                    codeVerifier = codeVerifier,
                    query = query,
                )
            }
        }

        /**
         * Stores the code for the request if it has none yet and returns its AuthEnvironment and base Uri.
         * If no entry took the code, the mismatch is reported and null is returned.
         */
        open fun updateCodeForState(requestId: String, code: String): Pair<AuthEnvironment, Uri?>? {
            // Set only inside the update lambda, and read right after update returns; it stays
            // null whenever the lambda does not take the code.
            var result: Pair<AuthEnvironment, Uri?>? = null
            update(requestId) {
                // The first code wins. A second code for the same request leaves the entry
                // unchanged and falls through to the mismatch report, which returns null.
                if (it.code.isNullOrEmpty()) {
                    result = Pair(it.env, it.baseUri)
                    it.copy(
                        authStarted = true,
                        code = code,
                    )
                } else {
                    it
                }
            }
            result?.let {
                return it
            } ?: run {
                // log the error with the uncommon contract metric
                var entryCount = 0
                val expectedStateList = mutableListOf<String>()

                withMap { val oauthDataMap = this
                    entryCount = oauthDataMap.size
                    oauthDataMap.values.forEach { value ->
                        if (isInProgress(value)) expectedStateList.add(value.requestId)
                    }

                    // The same reason text goes to both the oauthSetup event and the OAUTH_FLOW
                    // task failure, with the failure classed as a contract breach of the OAuth
                    // flow dependency.
                    authTokenAnalytics.trackEvent(
                        GASAuthEvents.oauthSetup, // Contract breach
                        mapOf(
                            "entry_count" to entryCount,
                            "error_reason" to "Got $requestId , expected: ${expectedStateList.joinToString(",")}",
                        ),
                    )

                    authTokenAnalytics.taskFail(
                        taskId = AuthTaskId.OAUTH_FLOW,
                        errorMessage = "Got $requestId , expected: ${expectedStateList.joinToString(",")}",
                        ErrorCategory.Contract(
                            dependency = Dependency.oAuthFlow,
                        ),
                    )
                }
                return null
            }
        }

        /**
         * If the oauth state has started, but we haven't received code, and we haven't received an error,
         * then consider the oauth flow canceled.
         */
        open fun checkIfOAuthCanceled(requestId: String) {
            update(requestId) {
                // Cancellation is inferred, not reported. An entry that already holds a code, or
                // has recorded an error, keeps authCanceled false, so a late check does not
                // override a real result.
                if (it.authStarted && it.code.isNullOrEmpty() && !it.errorOccurred) {
                    it.copy(authCanceled = true)
                } else {
                    it
                }
            }
        }

        /**
         * Marks the tokens as requested and exchanges the received code for tokens.
         */
        open fun getTokensForState(requestId: String) {
            // Captures the updated copy so that the token exchange reads the query, code and
            // verifier from the entry as stored. If the lambda never ran, no request is made.
            var finalData: OAuthData? = null
            update(requestId) {
                it.copy(
                    fetchTokensStarted = true,
                ).also { requestData -> finalData = requestData }
            }
            finalData?.let { requestData ->
                getTokens(requestId, requestData)
            }
        }

        open fun updateToError(
            requestId: String,
            error: TokenError,
        ) {
            // taskFail is called inside the lambda, so the analytics failure is recorded only when
            // the entry is actually updated. All other fields of the entry are kept.
            update(requestId) {
                authTokenAnalytics.taskFail(
                    taskId = AuthTaskId.OAUTH_FLOW,
                    errorMessage = "Error retrieving oauth tokens",
                    throwable = error,
                )
                it.copy(
                    errorOccurred = true,
                    error = error,
                )
            }
        }

        /**
         * Stores the device compliance status and starts app trust when the device policy requires it.
         */
        open fun updateComplianceStatus(
            requestId: String,
            deviceCompliantStatus: ComplianceVerificationStatus,
        ) {
            update(requestId) {
                // Only SUCCESS leads to an app trust decision. Any other status just stores the
                // status and leaves appTrustEngagementStatus as it was.
                if (deviceCompliantStatus == ComplianceVerificationStatus.SUCCESS) {
                    var appTrustEngagementStatus = AppTrustEngagementStatus.NOT_REQUIRED

                    // The lambda reads the account id from the stored response. When the result is
                    // null, for example when there is no response yet, app trust is not considered
                    // and the status stays NOT_REQUIRED.
                    val tokens = AuthTokenOAuthExtensions(authTokenAnalytics) {
                        it.response?.getAccountId()?.getOrNull()
                    }

                    tokens?.let { tok ->
                        if (devicePolicy.shouldEngageAppTrust(tok)) {
                            // Marking STARTED here is what lets entryExists resume app trust after
                            // a restore. startAppTrustEngagement writes its results through
                            // updateAsync rather than through this lambda's return value.
                            startAppTrustEngagement(requestId)
                            appTrustEngagementStatus = AppTrustEngagementStatus.STARTED
                        }
                    }
                    it.copy(
                        complianceStatus = deviceCompliantStatus,
                        appTrustEngagementStatus = appTrustEngagementStatus,
                    )
                } else {
                    it.copy(
                        complianceStatus = deviceCompliantStatus,
                    )
                }
            }
        }

        // Used only to list the expected request ids in the mismatch report of updateCodeForState.
        private fun isInProgress(entry: OAuthData): Boolean {
            return entry.authStarted && !entry.authCanceled && !entry.errorOccurred
        }

        private fun getTokens(
            requestId: String,
            data: OAuthData,
        ) {
            // Without a stored query no request is made, and the entry keeps fetchTokensStarted
            // true with neither a response nor an error.
            data.query?.let { uri ->
                val loginUri = getLoginUri(uri)
                val clientIdUrl = getBaseUrl(loginUri)
                val clientId = getClientId(loginUri)
                val redirectUri = getRedirectUri(loginUri)
                val codeVerifier = data.codeVerifier
                val oauthCode = data.code

                // The count 5, the eventual-consistency delay and isInactiveUserError as the
                // predicate are passed to retryWithDelay, so only errors that the predicate
                // accepts are candidates for a delayed retry of the exchange.
                val getTokens =
                    oauthUseCase
                        .getOAuthTokens(
                            baseUrl = clientIdUrl,
                            redirectUri = redirectUri!!,
                            clientId = clientId!!,
                            codeVerifier = codeVerifier!!,
                            code = oauthCode!!,
                            tokenUseCaseContext = TokenUseCaseContext(AuthScreen.MOBILE_OAUTH_SCREEN),
                        )
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .retryWithDelay(
                            5,
                            timeouts.eventualConsistencyRefreshDelay,
                        ) { error -> isInactiveUserError(error) }
                // A success hands the raw response to updateTokensState for the email checks. A
                // failure is logged and recorded through updateToError, which also fails the
                // analytics task.
                getTokens.subscribe({
                    updateTokensState(requestId, it!!)
                }, { error ->
                    Sawyer.unsafe.e(TAG, error, "Error retrieving oauth tokens")
                    updateToError(requestId, error as TokenError)
                })
            }
        }

        // Used only after app trust succeeds; the app trust token is sent as the client assertion
        // of a refresh-token request.
        private fun getRefreshTokens(
            requestId: String,
            previousTokens: AuthTokenOAuth,
            clientIdUrl: String,
            clientId: String,
            appTrustToken: String,
        ) {
            val getRefreshTokens =
                previousTokens.refreshToken?.let { refreshToken ->
                    oauthUseCase
                        .refreshOAuthTokens(
                            baseUrl = clientIdUrl,
                            clientId = clientId,
                            refreshToken = refreshToken,
                            tokenUseCaseContext = TokenUseCaseContext(AuthScreen.MOBILE_OAUTH_SCREEN),
                            clientAssertionType = "urn:atlassian:attestation:client",
                            clientAssertion = appTrustToken,
                        )
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                } ?: run {
                    // With no refresh token there is nothing to refresh, so the entry is marked
                    // failed with a contract error and no request is made.
                    updateToErrorAsync(
                        requestId,
                        TokenError(
                            Type.UNKNOWN_ERROR,
                            null,
                            "Refresh token is null",
                            errorCategory = ErrorCategory.Contract(Dependency.appTrust),
                        ),
                    )
                    return
                }
            // The refreshed tokens are merged with the previous ones before being stored, and the
            // entry is marked COMPLETE.
            getRefreshTokens.subscribe({
                updateAppTrustTokenSuccessStateAsync(
                    requestId,
                    getUpdatedTokens(previousTokens, it),
                )
            }, { error ->
                Sawyer.unsafe.e(TAG, error, "Error refreshing oauth tokens")
                updateToErrorAsync(requestId, error as TokenError)
            })
        }

        // Starts from the previous tokens' map and overwrites the access and id tokens. The
        // refresh token is replaced only when a new one came back: previous R1 plus refreshed null
        // keeps R1, while a refreshed R2 gives R2.
        private fun getUpdatedTokens(
            previousTokens: AuthTokenOAuth,
            refreshedTokens: AuthTokenOAuth,
        ): AuthTokenOAuth {
            val tokenInfoMap = HashMap(previousTokens.toMap()).apply {
                put("accessToken", refreshedTokens.accessToken)
                put("idToken", refreshedTokens.idToken)
                refreshedTokens.refreshToken?.run {
                    put("refreshToken", this)
                }
            }
            return AuthTokenOAuth(
                tokenInfoMap["accessToken"] as String,
                tokenInfoMap["idToken"] as String,
                tokenInfoMap["refreshToken"],
            )
        }

        private fun updateAppTrustTokenSuccessStateAsync(
            requestId: String,
            response: AuthTokenOAuth,
        ) {
            // COMPLETE stops entryExists from restarting app trust on a later restore.
            updateAsync(requestId) {
                it.copy(
                    appTrustEngagementStatus = AppTrustEngagementStatus.COMPLETE,
                    response = response,
                )
            }
        }

        private fun handleAppTrustErrorAndRevokeTokensAsync(
            requestId: String,
            error: TokenError,
        ) {
            // The refresh token held by the current entry is revoked before the entry is marked
            // failed, so the revoke uses the tokens that app trust was guarding.
            updateAsync(requestId) { it ->
                revokeTokens(it, APP_TRUST_REVOKE_REASON)
                it.copy(
                    errorOccurred = true,
                    error = error,
                )
            }
        }

        private fun updateToErrorAsync(
            requestId: String,
            error: TokenError,
        ) {
            // The asynchronous form of updateToError. Unlike updateToError, it does not report
            // taskFail.
            updateAsync(requestId) {
                it.copy(
                    errorOccurred = true,
                    error = error,
                )
            }
        }

        private fun startAppTrustEngagement(requestId: String) {
            // App trust needs both a stored response, for the refresh token, and a stored query,
            // for the client id and base URL. If either is missing, the entry fails with a
            // contract error instead.
            with(requestId) { data ->
                if (data.response != null && data.query != null) {
                    val loginUri = getLoginUri(data.query!!)
                    val clientIdUrl = getBaseUrl(loginUri)
                    val clientId = getClientId(loginUri)
                    handleAppTrustRequestAsync(
                        requestId,
                        response = data.response!!,
                        clientIdUrl = clientIdUrl,
                        clientId = clientId!!,
                        authEnvironment = data.env,
                    )
                } else {
                    updateToErrorAsync(
                        requestId,
                        TokenError(
                            Type.UNKNOWN_ERROR,
                            null,
                            null,
                            errorCategory = ErrorCategory.Contract(Dependency.appTrust),
                        ),
                    )
                }
            }
        }

        private fun handleAppTrustRequestAsync(
            requestId: String,
            response: AuthTokenOAuth,
            clientIdUrl: String,
            clientId: String,
            authEnvironment: AuthEnvironment,
        ) {
            // Runs the app trust call off the calling thread. Success chains into
            // getRefreshTokens, while failure tracks appTrustFail and revokes the tokens.
            CoroutineScope(dispatcherProvider.IO).launch {
                val appTrustEnv = getAppTrustEnvironment(authEnvironment)
                when (val result = appTrustModuleApi.getAppTrustToken(appTrustEnv, clientId)) {
                    is Result.Success -> {
                        authTokenAnalytics.trackPlatformEvent(GASAuthEvents.appTrustSuccess)
                        val appTrustToken = result.value
                        getRefreshTokens(requestId, response, clientIdUrl, clientId, appTrustToken)
                    }
                    is Result.Error -> {
                        authTokenAnalytics.trackPlatformEvent(
                            GASAuthEvents.appTrustFail,
                            mapOf(
                                "error_str" to (result.cause.message ?: result.cause::class.java.simpleName),
                            ),
                        )
                        // The app trust failure type is mapped to a token error type, with the
                        // original cause kept and the error classed as a dependency failure of app
                        // trust.
                        val error =
                            TokenError(
                                convertAppTrustErrorTypeToTokenError(result.cause),
                                result.cause,
                                null,
                                errorCategory = ErrorCategory.Dependency(Dependency.appTrust),
                            ).also {
                                Sawyer.unsafe.e(TAG, it, "Error retrieving appTrust JWT")
                            }

                        handleAppTrustErrorAndRevokeTokensAsync(requestId, error)
                    }
                }
            }
        }

        private fun revokeTokens(
            data: OAuthData,
            revokeReason: String,
        ) {
            // A revoke happens only when the entry has both a refresh token and a query. Without
            // either, nothing is sent and no revoke event is tracked.
            data.response?.refreshToken?.let { refreshToken ->
                data.query?.let { uri ->
                    val loginUri = getLoginUri(uri)
                    val clientIdUrl = getBaseUrl(loginUri)
                    val clientId = getClientId(loginUri)
                    authTokenAnalytics.trackPlatformEvent(
                        GASAuthEvents.oauthRevokeTokensApiCalled,
                        mapOf("reason" to revokeReason),
                    )
                    // The request is not observed on the main scheduler and its result is only
                    // logged, so the entry never changes because of a revoke.
                    val revokeTokens =
                        oauthUseCase
                            .logoutOAuth(
                                baseUrl = clientIdUrl,
                                clientId = clientId!!,
                                refreshToken = refreshToken,
                                tokenUseCaseContext = TokenUseCaseContext(AuthScreen.MOBILE_OAUTH_SCREEN),
                            )
                            .subscribeOn(ioScheduler)
                    revokeTokens.subscribe({
                        Sawyer.unsafe.d(TAG, "Revoke Token successful")
                    }, {
                        Sawyer.unsafe.e(TAG, it, "Revoke Token failed")
                    })
                }
            }
        }

        private fun updateTokensState(
            requestId: String,
            tokenResponse: OAuthTokenResponse,
        ) {
            // Builds tokens from the response and reads the email from the id token, then runs at
            // most one failing check: the step-up check or the enforced account check.
            with(requestId) { stateData ->
                var tokenError: TokenError? = null
                var revokeReason: String? = null
                val auth = AuthTokenOAuth(
                    accessToken = tokenResponse.accessToken,
                    idToken = tokenResponse.idToken,
                    refreshToken = tokenResponse.refreshToken,
                )
                val enforcedEmailAddress = devicePolicy.enforceLoginAccount
                val emailAddress = AuthTokenOAuthExtensions(authTokenAnalytics) {
                    auth.getIdTokenEmail().getOrNull()
                }
                val loginHint = stateData.optParams?.loginHint
                val acrValues = stateData.optParams?.acrValues

                // The step-up check applies only when both loginHint and acrValues are non-empty.
                // If it applies and the email matches, for instance, control still goes on to the
                // enforced account check below.
                if (!loginHint.isNullOrEmpty() && !acrValues.isNullOrEmpty() &&
                    !emailAddressComparator.validate(
                        loginHint,
                        emailAddress,
                    )
                ) {
                    tokenError =
                        TokenError(
                            Type.STEP_UP_EMAIL_MISMATCH,
                            null,
                            loginHint,
                            null,
                            ErrorCategory.Contract(Dependency.appTrust),
                        )
                    revokeReason = STEP_UP_REVOKE_REASON
                } else if (enforcedEmailAddress != null) {
                    // A match only tracks a success event. A mismatch fails the flow with the
                    // enforced address as the error's message.
                    if (emailAddressComparator.validate(enforcedEmailAddress, emailAddress)) {
                        authTokenAnalytics.trackPlatformEvent(GASAuthEvents.enforcedLoginAccountSuccess)
                    } else {
                        tokenError =
                            TokenError(
                                Type.EMAIL_MISMATCH,
                                null,
                                enforcedEmailAddress,
                                null,
                                ErrorCategory.Contract(Dependency.appTrust),
                            )
                        revokeReason = ENFORCE_LOGIN_ACCOUNT_REVOKE_REASON
                    }
                }

                // The response is stored in both outcomes. On a mismatch, the failed entry is also
                // the one passed to revokeTokens, so the fresh refresh token is what gets revoked.
                update(requestId) {
                    if (tokenError != null && revokeReason != null) {
                        val updatedEntry = it.copy(error = tokenError, errorOccurred = true, response = auth)
                        revokeTokens(updatedEntry, revokeReason!!)
                        updatedEntry
                    } else {
                        it.copy(response = auth)
                    }
                }
            }
        }

        // True only for a TokenError with HTTP 401 whose HttpError body is JSON with
        // error_description equal to INACTIVE_USER_MESSAGE. A missing body, a missing key or
        // unparsable JSON gives false through runCatching.
        private fun isInactiveUserError(error: Throwable): Boolean {
            if (error is TokenError) {
                return error.errorCode?.let { code ->
                    when (code) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            kotlin.runCatching {
                                (error.error as? HttpError)?.errorBodyString?.run {
                                    JSONObject(this).getString("error_description")
                                } == INACTIVE_USER_MESSAGE
                            }.getOrNull() ?: false
                        }

                        else -> {
                            false
                        }
                    }
                } ?: false
            } else {
                return false
            }
        }

        private fun getLoginUri(uri: Uri): Uri {
            // When the query carries a continue parameter, that value is parsed as the real login
            // URI. For example, a query whose continue value is an authorize URI with client_id
            // abc yields that inner URI, so getClientId returns abc.
            return if (uri.queryParameterNames.contains("continue")) {
                Uri.parse(uri.getQueryParameter("continue"))!!
            } else {
                uri
            }
        }

        private fun getBaseUrl(loginUri: Uri): String {
            return "${loginUri.scheme}://${loginUri.host}"
        }

        private fun getClientId(loginUri: Uri): String? {
            return loginUri.getQueryParameter("client_id")
        }

        private fun getRedirectUri(loginUri: Uri): String? {
            return loginUri.getQueryParameter("redirect_uri")
        }

        override fun retry(data: OAuthData) {
            // Not supported yet.
        }

        companion object {
            /**
             * Compared against the error_description of a 401 body to decide whether the code
             * exchange may be retried.
             */
            private const val INACTIVE_USER_MESSAGE = "User is inactive"
            const val KEY_AUTHTOKEN_OAUTH_REPO = "KEY_AUTHTOKEN_OAUTH_REPO"
            const val TAG = "OAuthRepository"
            /**
             * Each of these revoke reasons is sent as the reason attribute of the revoke event,
             * naming which failure caused the revoke.
             */
            const val APP_TRUST_REVOKE_REASON = "appTrustFailed"
            const val STEP_UP_REVOKE_REASON = "stepUpEmailMismatch"
            const val ENFORCE_LOGIN_ACCOUNT_REVOKE_REASON = "enforceLoginAccountEmailMismatch"
        }
    }
