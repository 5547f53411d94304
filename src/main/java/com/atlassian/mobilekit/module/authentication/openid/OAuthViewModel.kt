/*
 * Drives the OAuth sign-in screen as a state machine: the base view model feeds OAuthData
 * snapshots from OAuthRepository into transform, which turns each one into a single OAuthStep for
 * the UI. A flow starts with getOAuthStepLiveData, which builds a PKCE start URL, then moves
 * through the browser callback and code exchange to either completion or a device-compliance and
 * app-trust stage when MAM is enabled. The public callbacks (oauthStarted, noBrowserFound,
 * complianceFailed and others) only record analytics and write new state into the repository, and
 * the next step comes back through transform. Analytics for screen, browser, error and success
 * events are sent along the way.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.UNKNOWN_ERROR
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics.Companion.TOKEN_EVENT_PROPERTIES_OAUTH
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId.OAUTH_FLOW
import com.atlassian.mobilekit.module.authentication.tokens.AuthEmailValidationStrategy
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuthExtensions
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.tokens.getAccountId
import com.atlassian.mobilekit.module.authentication.tokens.getIdTokenEmail
import com.atlassian.mobilekit.module.authentication.tokens.isEmailVerified
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.util.Locale
import javax.inject.Inject

/**
 * The generic arguments are the request, repository data and UI step types; every state change
 * made through repo is expected to come back here as a new OAuthData passed to transform.
 */
internal open class OAuthViewModel @Inject constructor(
    private val tokenConfig: AuthTokenConfig,
    override val repo: OAuthRepository,
    private val authAnalytics: AuthAnalytics,
    private val devicePolicy: DevicePolicyApi,
    private val deviceComplianceModuleApi: DeviceComplianceModuleApi,
    private val mdmInfo: MDMInfo,
    private val context: Context,
    private val getDeviceBrowsers: GetDeviceBrowsers
) : AbstractLiveDataViewModel<OAuthFlowRequest, OAuthData, OAuthStep>() {
    companion object {
        const val TAG = "OAuthViewModel"
        /**
         * Names of callback query parameters that unexpectedCallback passes to logQueryParams when
         * it builds its analytics message.
         */
        val allowedQueryParams = listOf("error", "error_description", "state", "code")
    }

    /**
     * Open so the instant-app check, which decides the redirect URL in getStartUrl, can be
     * replaced.
     */
    internal open fun isInstantApp(): Boolean = context.packageManager.isInstantApp

    /**
     * Optional arguments are packed into one OAuthFlowRequest; baseUri switches getStartUrl to
     * wrapping the login URL inside that URI.
     */
    internal open fun getOAuthStepLiveData(
        requestId: String,
        env: AuthEnvironment,
        baseUri: Uri? = null,
        oauthFlowType: OAuthFlowType? = null,
        optParams: OpenIdOptionalParams? = null
    ): LiveData<OAuthStep> = getFlowData(OAuthFlowRequest(requestId, env, baseUri, oauthFlowType, optParams))

    override fun onErrorAcknowledged() {}

    /**
     * Branch order sets precedence: a flow not yet started always yields a start step, cancel wins
     * over error, and error wins over a pending code; only the last branch looks at the token
     * response.
     */
    override fun transform(data: OAuthData): OAuthStep {
        return when {
            !data.authStarted -> {
                // With no domain entry for the environment, the run block reports a contract
                // failure and emits a generic internal error instead of a start URL.
                tokenConfig.findDomainEntry(data.env)?.let { config ->
                    getOAuthStartDetails(tokenConfig, config, data.baseUri, data.oauthFlowType, data.optParams)
                        .also { trackOAuthScreenEvent(getAnalyticsForBaseUri(config, data.baseUri), data.optParams) }
                } ?: run {
                    authAnalytics.trackEvent(GASAuthEvents.oauthDomainNotFound, TOKEN_EVENT_PROPERTIES_OAUTH)
                    authAnalytics.taskFail(
                        OAUTH_FLOW,
                        "Domain information not found",
                        ErrorCategory.Contract(Dependency.invalidConfiguration)
                    )
                    Sawyer.safe.wtf(TAG, IllegalStateException("Domain information not found"), "Domain information not found")
                    OAuthErrorOccurred(TokenError(UNKNOWN_ERROR, null, null, errorCategory = ErrorCategory.Internal))
                }
            }

            // Cancel is treated as an abort of the OAuth task, not a failure.
            data.authCanceled -> {
                authAnalytics.trackEvent(GASAuthEvents.oauthSignInCanceled, TOKEN_EVENT_PROPERTIES_OAUTH)
                authAnalytics.taskAbort(OAUTH_FLOW)
                OAuthCanceled
            }

            // A flagged error with no TokenError attached still produces an UNKNOWN_ERROR step
            // with an internal category.
            data.errorOccurred -> {
                trackErrorEvent(data.error)
                OAuthErrorOccurred(data.error ?: TokenError(UNKNOWN_ERROR, null, null, errorCategory = ErrorCategory.Internal))
            }

            (!data.code.isNullOrEmpty() && !data.fetchTokensStarted) -> {
                authAnalytics.trackEvent(GASAuthEvents.oauthFetchingTokensEvent, TOKEN_EVENT_PROPERTIES_OAUTH)
                // The fetch is triggered only when a code exists and fetchTokensStarted is false,
                // so the repository is expected to set that flag and stop a repeat fetch on the
                // next snapshot.
                getOAuthTokens(data.requestId)
                OAuthFetchingTokens
            }

            else -> {
                // Without a token response the UI gets OAuthNoOp, the step for any state not
                // handled above.
                data.response?.let { handleOAuthCompletion(it, data.complianceStatus, data.appTrustEngagementStatus, data.env) }
                    ?: OAuthNoOp
            }
        }
    }

    /**
     * Marks the OAuth task successful, then sends the login event with an account id only when
     * both email and account id could be read from the token.
     */
    private fun trackOAuthSuccessfulEvent(idTokenData: AuthTokenOAuth) {
        val atlassianAccountId = getAtlassianAccountId(idTokenData)
        // The block's result may be null (email_verified unreadable), and orEmpty turns that into
        // an empty map so the event properties still merge.
        val analyticsForToken = AuthTokenOAuthExtensions(authAnalytics) {
                idTokenData.isEmailVerified().getOrNull()?.let { isVerified ->
                    mapOf("email_verified" to isVerified)
                }
            }.orEmpty()
        authAnalytics.taskSuccess(OAUTH_FLOW)
        atlassianAccountId?.run {
            authAnalytics.trackPlatformEvent(
                GASAuthEvents.oauthLoginSuccessful,
                this,
                CurrentWorkspace(null),
                TOKEN_EVENT_PROPERTIES_OAUTH + analyticsForToken
            )
        } ?: authAnalytics.trackPlatformEvent(GASAuthEvents.oauthLoginSuccessful, TOKEN_EVENT_PROPERTIES_OAUTH + analyticsForToken)
    }

    /**
     * The codeVerifier given here should be the one returned in OAuthStart, because its challenge
     * was put in the start URL.
     */
    open fun oauthStarted(query: Uri, codeVerifier: String) {
        forRequest { repo.oauthStarted(it, query, codeVerifier) }
    }

    open fun checkIfOAuthCanceled() {
        forRequest { repo.checkIfOAuthCanceled(it) }
    }

    /**
     * Reports a callback URL that the flow did not expect as an invalid-URL contract error,
     * logging only the allowed query parameters.
     */
    open fun unexpectedCallback(dataUri: Uri) {
        forRequest { requestId ->
            val unexpectedMsg = dataUri.logQueryParams(allowedQueryParams).let { "Unexpected callback url $it" }
            authAnalytics.trackEvent(GASAuthEvents.oauthSetup, mapOf("error_str" to unexpectedMsg))
            repo.updateToError(
                requestId,
                TokenError(
                    UNKNOWN_ERROR,
                    null,
                    null,
                    null,
                    ErrorCategory.Contract(Dependency.invalidUrl)
                )
            )
        }
    }

    /**
     * Marks the flow failed with an app-trust dependency error.
     */
    open fun complianceFailed() {
        forRequest { requestId ->
            repo.updateToError(
                requestId,
                TokenError(
                    UNKNOWN_ERROR,
                    null,
                    null,
                    null,
                    ErrorCategory.Dependency(Dependency.appTrust)
                )
            )
        }
    }

    /**
     * A non-null work profile owner picks the work-profile variant of the error, otherwise the
     * personal-profile one is used.
     */
    open fun noBrowserFound() {
        forRequest { requestId ->
            val tokenErrorType =
                if (mdmInfo.getWorkProfileOwnerInfo() != null) TokenError.Type.NO_BROWSER_FOUND_WORK_PROFILE
                else TokenError.Type.NO_BROWSER_FOUND_PERSONAL_PROFILE
            authAnalytics.trackEvent(
                GASAuthEvents.oauthNoBrowserFound,
                TOKEN_EVENT_PROPERTIES_OAUTH + mdmInfo.getProfileProperties()
            )
            repo.updateToError(
                requestId,
                TokenError(
                    tokenErrorType,
                    null,
                    "no browser found",
                    errorCategory = ErrorCategory.Dependency(Dependency.system)
                )
            )
        }
    }

    /**
     * Sends the unsupported-browser analytics before the request is moved to the error state.
     */
    open fun unsupportedBrowserFound(packageName: String) {
        forRequest { requestId ->
            trackUnsupportedBrowserFoundEvent(packageName)
            repo.updateToError(
                requestId,
                TokenError(
                    TokenError.Type.UNSUPPORTED_BROWSER,
                    null,
                    "unsupported browser",
                    errorCategory = ErrorCategory.Dependency(Dependency.system)
                )
            )
        }
    }

    /**
     * Analytics only: the repository state is not changed.
     */
    open fun browserLaunched(packageName: String) {
        forRequest {
            authAnalytics.trackPlatformEvent(
                GASAuthEvents.oauthBrowserLaunched,
                TOKEN_EVENT_PROPERTIES_OAUTH + ("packageName" to packageName) + mdmInfo.getProfileProperties()
            )
        }
    }

    /**
     * Adds the forced browser and installed browser list from getBrowserAnalytics to the event.
     */
    open fun trackUnsupportedBrowserFoundEvent(packageName: String) {
        forRequest {
            authAnalytics.trackPlatformEvent(
                GASAuthEvents.oauthUnsupportedBrowserFound,
                TOKEN_EVENT_PROPERTIES_OAUTH + ("packageName" to packageName) + getBrowserAnalytics()
            )
        }
    }

    /**
     * The new status is read back by handleMAMFlows on the next transform pass.
     */
    open fun updateComplianceStatus(deviceCompliantStatus: ComplianceVerificationStatus) {
        forRequest { repo.updateComplianceStatus(it, deviceCompliantStatus) }
    }

    /**
     * Unlike the other callbacks, this one is not wrapped in forRequest and takes its request id
     * explicitly.
     */
    open fun updateCodeForState(requestId: String, code: String) = repo.updateCodeForState(requestId, code)

    private fun trackOAuthScreenEvent(additionalAnalyticsForUri: Map<String, String>?, optParams: OpenIdOptionalParams?) {
        val additionalAnalytics = mutableMapOf<String, Any>()
        // soft_verify_req is 1 for SOFT, 0 for HARD, and left out for any other or null strategy.
        when (tokenConfig.emailValidationStrategy) {
            AuthEmailValidationStrategy.SOFT -> additionalAnalytics["soft_verify_req"] = 1
            AuthEmailValidationStrategy.HARD -> additionalAnalytics["soft_verify_req"] = 0
            else -> Unit
        }

        additionalAnalyticsForUri?.let { additionalAnalytics.putAll(it) }

        // Any non-empty acrValues in the optional parameters marks this screen as a step-up login.
        if (!optParams?.acrValues.isNullOrEmpty()) {
            additionalAnalytics["stepUp"] = true
        }
        additionalAnalytics.putAll(getBrowserAnalytics())

        authAnalytics.trackEvent(
            GASAuthEvents.oauthScreenEvent,
            TOKEN_EVENT_PROPERTIES_OAUTH + additionalAnalytics
        )
    }

    /**
     * Classifies how the flow was entered. Fixed path fragments are checked first, in order: a
     * path containing both invite and verify-email reports invite. Otherwise the path is matched
     * against the configured suffixes with their query strings cut off; for example, a Google
     * suffix of /login/google?x=1 becomes /login/google, so a path ending in that gives start_with
     * google. A null baseUri or path, or no match, gives null. If two suffixes are equal after
     * trimming, mapOf keeps only the later entry.
     */
    private fun getAnalyticsForBaseUri(domainConfig: AuthTokenDomainConfig, baseUri: Uri?): Map<String, String>? =
        baseUri?.path?.let { path ->
            when {
                path.contains("invite") -> mapOf("start_with" to "invite")
                path.contains("verify-email") -> mapOf("start_with" to "verify-email")
                path.contains("signup/welcome") -> mapOf("start_with" to "signup/welcome")
                path.contains("login/changepassword") -> mapOf("start_with" to "login/changepassword")
                else -> mapOf(
                    domainConfig.signupSuffix.split("?")[0] to "signup",
                    domainConfig.loginWithAppleSuffix.split("?")[0] to "APPLE".lowercase(Locale.US),
                    domainConfig.loginWithGoogleSuffix.split("?")[0] to "GOOGLE".lowercase(Locale.US),
                    domainConfig.loginWithMicrosoftSuffix.split("?")[0] to "MICROSOFT".lowercase(Locale.US),
                    domainConfig.loginWithSlackSuffix.split("?")[0] to "SLACK".lowercase(Locale.US)
                ).entries.find { path.endsWith(it.key) }?.let { mapOf("start_with" to it.value) }
            }
        }

    /**
     * Each key is included only when it has data: forced_browser when one is set, browser_list
     * when at least one browser was found.
     */
    private fun getBrowserAnalytics(): Map<String, Any> {
        val (forcedBrowser, browsers) = getDeviceBrowsers()
        return buildMap<String, Any> {
            forcedBrowser?.let { put("forced_browser", it) }
            if (browsers.isNotEmpty()) {
                put("browser_list", browsers.map { it.packageName })
            }
        }
    }

    /**
     * Without MAM a token response completes the flow at once; with MAM it must first pass the
     * compliance and app-trust checks.
     */
    private fun handleOAuthCompletion(
        idTokenData: AuthTokenOAuth,
        complianceStatus: ComplianceVerificationStatus,
        appTrustStatus: AppTrustEngagementStatus,
        env: AuthEnvironment
    ): OAuthStep = if (devicePolicy.isMAMEnabled) {
        handleMAMFlows(idTokenData, complianceStatus, appTrustStatus, env)
    } else {
        trackOAuthSuccessfulEvent(idTokenData)
        OAuthComplete(idTokenData)
    }

    /**
     * Completion needs compliance SUCCESS together with app trust COMPLETE or NOT_REQUIRED.
     * Otherwise CANCELED cancels, NONE starts compliance verification (or fails with
     * INVALID_TOKEN_ERROR if no account id can be read), and app trust STARTED reports that step.
     * For example, SUCCESS with STARTED gives OAuthAppTrustStarted, while FAILED-like statuses
     * with no other match give OAuthNoOp.
     */
    private fun handleMAMFlows(
        idTokenData: AuthTokenOAuth,
        complianceStatus: ComplianceVerificationStatus,
        appTrustStatus: AppTrustEngagementStatus,
        env: AuthEnvironment
    ): OAuthStep {
        val accountId = AuthTokenOAuthExtensions(authAnalytics) { idTokenData.getAccountId().getOrNull() }
        return if (complianceStatus == ComplianceVerificationStatus.SUCCESS &&
            (appTrustStatus == AppTrustEngagementStatus.COMPLETE || appTrustStatus == AppTrustEngagementStatus.NOT_REQUIRED)
        ) {
            trackOAuthSuccessfulEvent(idTokenData)
            OAuthComplete(idTokenData)
        } else {
            when {
                complianceStatus == ComplianceVerificationStatus.CANCELED -> OAuthCanceled
                complianceStatus == ComplianceVerificationStatus.NONE -> accountId?.let {
                    OAuthStartComplianceVerification(
                        it,
                        env.getDeviceComplianceEnvironment(),
                        idTokenData.authenticationHeaders,
                        deviceComplianceModuleApi
                    )
                } ?: run {
                    OAuthErrorOccurred(
                        TokenError(
                            TokenError.Type.INVALID_TOKEN_ERROR,
                            null,
                            null,
                            null,
                            ErrorCategory.Contract(Dependency.appTrust)
                        )
                    )
                }

                appTrustStatus == AppTrustEngagementStatus.STARTED -> OAuthAppTrustStarted

                else -> OAuthNoOp
            }
        }
    }

    /**
     * Results reach the UI only through the repository data, not through a return value.
     */
    private fun getOAuthTokens(requestId: String) {
        repo.getTokensForState(requestId)
    }

    private fun getOAuthStartDetails(
        config: AuthTokenConfig,
        domainConfig: AuthTokenDomainConfig,
        baseUri: Uri?,
        oauthFlowType: OAuthFlowType?,
        optParams: OpenIdOptionalParams?
    ): OAuthStart {
        // The challenge and the verifier must come from the same CodeVerifierUtils instance, or
        // the token exchange could not prove possession of the verifier.
        val codeVerifierUtils = CodeVerifierUtils()
        val startUrl = getStartUrl(codeVerifierUtils.generateCodeChallenge(), config, domainConfig, baseUri, oauthFlowType, optParams)
        return OAuthStart(startUrl, codeVerifierUtils.codeVerifier, getDeviceBrowsers())
    }

    private fun getStartUrl(
        codeChallenge: String,
        config: AuthTokenConfig,
        domainConfig: AuthTokenDomainConfig,
        baseUri: Uri?,
        oauthFlowType: OAuthFlowType?,
        optParams: OpenIdOptionalParams?
    ): Uri {
        // Instant apps build their redirect URL from the context, while installed apps use the
        // configured oauthRedirectUrl.
        val redirectUrl = when {
            isInstantApp() -> {
                InstantAppRedirectUrlBuilder(config, context).build()
            }
            else -> {
                config.oauthRedirectUrl
            }
        }

        val enforceLoginAccount = devicePolicy.enforceLoginAccount
        // A policy-enforced login account takes precedence over any caller-supplied loginHint and
        // is tracked as an event when used.
        val loginHint = when {
            enforceLoginAccount != null -> {
                authAnalytics.trackPlatformEvent(GASAuthEvents.enforcedLoginAccount)
                enforceLoginAccount
            }

            optParams != null -> {
                optParams.loginHint
            }

            else -> null
        }
        // Standard authorization-code request with PKCE using S256; state is set to requestId and
        // prompt forces account selection. config.productIds.first() throws if the product list is
        // empty.
        val builder = Uri.parse(domainConfig.oauthAuthorizationEndpoint).buildUpon()
            .appendQueryParameter("client_id", domainConfig.oauthClientId)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .appendQueryParameter("scope", config.oauthScopes.joinToString(" "))
            .appendQueryParameter("audience", domainConfig.oauthAudience)
            .appendQueryParameter("state", requestId)
            .appendQueryParameter("code_challenge_method", "S256")
            .appendQueryParameter("code_challenge", codeChallenge)
            .appendQueryParameter("prompt", "select_account")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameterForBaseUri(
                baseUri != null,
                oauthFlowType,
                config.productIds.first(),
                config.emailValidationStrategy?.strategy
            )
            .appendQueryParameters(
                baseUri != null,
                loginHint,
                optParams?.acrValues
            )

        val oauthLoginUrl = builder.build()
        // With a base URI, the login URL becomes its "continue" target and its own continue/display params are replaced
        baseUri?.let {
            // Existing query parameters other than continue and display are copied in order; a
            // repeated name is copied once, with its first value. For example,
            // /signup?foo=1&continue=old becomes /signup?foo=1&continue=<login
            // URL>&display=<encoded signup display>.
            val builderSignupUrl = it.buildUpon().clearQuery()
            it.queryParameterNames.forEach { queryParam ->
                if (queryParam != "continue" && queryParam != "display") {
                    builderSignupUrl.appendQueryParameter(queryParam, baseUri.getQueryParameter(queryParam))
                }
            }
            return builderSignupUrl
                .appendQueryParameter("continue", oauthLoginUrl.toString())
                .appendQueryParameter(
                    "display",
                    LoginDisplay(
                        "signup",
                        config.productIds.first(),
                        null,
                        config.emailValidationStrategy?.strategy
                    ).generateBase64EncodedString()
                )
                .build()
        }
        // Without a base URI the authorization URL itself is returned.
        return oauthLoginUrl
    }

    /**
     * Only EMAIL_MISMATCH errors, raised when the enforced login account differs, get their own
     * event; other errors are not tracked here.
     */
    private fun trackErrorEvent(error: TokenError?) {
        if (TokenError.Type.EMAIL_MISMATCH == error?.errorType) {
            authAnalytics.trackPlatformEvent(GASAuthEvents.enforceLoginAccountEmailMismatch)
        }
    }

    /**
     * Only STG and DEV map to their own environments, and any other value uses PROD compliance.
     */
    private fun AuthEnvironment.getDeviceComplianceEnvironment(): DeviceComplianceEnvironment {
        return when (this) {
            AuthEnvironment.STG -> DeviceComplianceEnvironment.STG
            AuthEnvironment.DEV -> DeviceComplianceEnvironment.DEV
            else -> DeviceComplianceEnvironment.PROD
        }
    }

    /**
     * Returns null unless both email and account id can be read, so trackOAuthSuccessfulEvent
     * sends the event without an account.
     */
    private fun getAtlassianAccountId(idTokenData: AuthTokenOAuth): AtlassianAccountId? =
        AuthTokenOAuthExtensions(authAnalytics) {
            val email = idTokenData.getIdTokenEmail().getOrNull()
            val accountId = idTokenData.getAccountId().getOrNull()
            if (email != null && accountId != null) AtlassianAccountId(accountId, email) else null
        }
}
