/*
 * Starts the various OAuth browser flows and runs token refresh, revoke and scope expansion
 * against per-environment endpoints. Each flow method logs an analytics event, then looks up a
 * domain entry in AuthTokenConfig by environment or URL host. When no entry is found it throws
 * IllegalArgumentException; otherwise it launches OAuthActivity with a base URI built from that
 * entry. Refresh and revoke report failures as Rx Single errors instead of throwing. Refresh picks
 * either a plain token refresh or one that first fetches an App Trust client assertion, depending
 * on instant-app status and device policy.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import android.content.Context
import android.net.Uri
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.idcore.coroutines.rx1.await
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.getAppTrustEnvironment
import com.atlassian.mobilekit.module.authentication.convertAppTrustErrorTypeToTokenError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.provider.TokenUseCaseContext
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import rx.Single

/**
 * Every field is a read-only injected collaborator and the class keeps no mutable state, so its
 * methods can be called in any order.
 */
public class AuthTokenModule @Inject constructor(
    private val context: Context,
    private val authTokenConfig: AuthTokenConfig,
    private val devicePolicy: DevicePolicyApi,
    private val oauthUseCase: OAuthUseCase,
    private val analytics: AuthAnalytics,
    private val appTrustModuleApi: AppTrustModuleApi,
    private val emailAddressComparator: EmailAddressComparator,
) : AuthTokenModuleApi {
    public companion object {
        /**
         * Used only as the log tag when a base URL fails URI parsing.
         */
        private const val TAG = "AuthTokenModule"
    }

    override fun startOAuth(
        launcher: Launcher,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType?,
        baseUri: Uri?,
        optionalParams: OpenIdOptionalParams?,
    ) {
        analytics.trackEvent(
            GASAuthEvents.oauthStartApiCalled,
            AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        )
        // before using this uri in other parts of the code let's run a validation
        validateBaseUrl(baseUri.toString())

        // The entry only gates the launch; OAuthActivity receives the environment and the caller's
        // baseUri, not the entry itself.
        authTokenConfig.findDomainEntry(authEnvironment)?.let {
            OAuthActivity.start(launcher, authEnvironment, requestCode, baseUri, oauthFlowType, optionalParams)
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    override fun startSignup(
        launcher: Launcher,
        email: String?,
        displayName: String?,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
    ) {
        analytics.trackEvent(
            GASAuthEvents.oauthStartSignupApiCalled,
            AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        )

        authTokenConfig.findDomainEntry(authEnvironment)?.let {
            // The signup URI is built from the domain entry, with email and displayName passed
            // through as given, including when they are null.
            val baseUri = authTokenConfig.signupBaseUri(
                domainConfig = it,
                email = email,
                displayName = displayName,
            )
            OAuthActivity.start(launcher, authEnvironment, requestCode, baseUri)
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    override fun continueWith(
        launcher: Launcher,
        socialOption: OAuthSocialOption,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
    ) {
        analytics.trackEvent(
            GASAuthEvents.oauthContinueWithApiCalled,
            AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + ("social_option" to socialOption.name),
        )

        authTokenConfig.findDomainEntry(authEnvironment)?.let {
            // This when is an expression with no else branch, so it must cover every
            // OAuthSocialOption; adding an option means adding a branch here.
            val baseUri = when (socialOption) {
                OAuthSocialOption.MICROSOFT -> authTokenConfig.microsoftBaseUri(it)
                OAuthSocialOption.GOOGLE -> authTokenConfig.googleBaseUri(it)
                OAuthSocialOption.APPLE -> authTokenConfig.appleBaseUri(it)
                OAuthSocialOption.SLACK -> authTokenConfig.slackBaseUri(it)
            }
            OAuthActivity.start(launcher, authEnvironment, requestCode, baseUri)
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    override fun startVerifyEmail(
        launcher: Launcher,
        verifyEmailUrl: Uri,
        requestCode: Int,
    ) {
        analytics.trackEvent(
            GASAuthEvents.oauthVerifyEmailApiCalled,
            AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        )
        // before using this uri in other parts of the code let's run a validation
        verifyEmailUrl.toString().let(::validateBaseUrl)

        // The lookup uses the URL host, not a caller-supplied environment, so the environment
        // passed to the activity comes from the matched entry.
        authTokenConfig.findDomainEntry(verifyEmailUrl.host)?.let {
            OAuthActivity.start(launcher, it.authEnvironment, requestCode, verifyEmailUrl)
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    override fun startEmailReverification(
        launcher: Launcher,
        aaId: String,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
    ) {
        analytics.trackEvent(
            GASAuthEvents.oauthEmailReverificationApiCalled,
            AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        )

        // The account id goes into the reverification base URI together with the environment's
        // domain entry.
        authTokenConfig.findDomainEntry(authEnvironment)?.let { domainEntry ->
            val baseUri = authTokenConfig.reverifyEmailBaseUri(
                domainConfig = domainEntry,
                aaId = aaId,
            )
            OAuthActivity.start(launcher, authEnvironment, requestCode, baseUri)
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    override fun startPasswordReset(
        launcher: Launcher,
        passwordResetUrl: Uri,
        requestCode: Int,
    ) {
        analytics.trackEvent(
            GASAuthEvents.oauthPasswordResetApiCalled,
            AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        )
        // before using this uri in other parts of the code let's run a validation
        passwordResetUrl.toString().let(::validateBaseUrl)

        authTokenConfig.findDomainEntry(passwordResetUrl.host)?.let {
            // An entry whose authEnvironment is null is handled like a missing entry and throws
            // the same exception.
            it.authEnvironment?.let { env ->
                OAuthActivity.start(launcher, env, requestCode, passwordResetUrl)
            } ?: throw IllegalArgumentException("No config for specified environment")
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    override fun getFreshOAuthTokens(
        authEnvironment: AuthEnvironment,
        oauthToken: AuthTokenOAuth,
        callerName: String,
    ): Single<AuthTokenOAuth> {
        // This check runs before the config lookup, so a token without a refresh token fails even
        // for a known environment, and the failure arrives through the returned Single rather than
        // as a thrown exception.
        if (oauthToken.refreshToken == null) {
            analytics.trackEvent(
                GASAuthEvents.oauthRefreshTokensApiMissingRefreshToken,
                AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
            )
            return Single.error(IllegalArgumentException("Refresh token cannot be null"))
        }

        authTokenConfig.findDomainEntry(authEnvironment)?.let {
            // accountId is null whenever getAccountId fails, because getOrNull drops the failure;
            // a null id turns App Trust off below.
            val accountId = AuthTokenOAuthExtensions(analytics) {
                oauthToken.getAccountId().getOrNull()
            }

            // Decide whether App Trust validation should be engaged
            val isInstantApp = context.packageManager.isInstantApp
            // Instant apps and tokens without an account id skip the device policy check. For
            // example, with a non-instant app, an account id "abc" and a policy that returns true,
            // the App Trust path is taken.
            val shouldEngageAppTrust = !isInstantApp && accountId != null &&
                devicePolicy.shouldEngageAppTrust(accountId)

            // The second !isInstantApp adds nothing, since shouldEngageAppTrust already requires
            // it; the value always equals shouldEngageAppTrust.
            val supportPasswordOnboarding = !isInstantApp && shouldEngageAppTrust

            return if (supportPasswordOnboarding) {
                // Passing refreshToken here relies on the null check above.
                performAppTrustValidation(oauthToken.refreshToken, it, authEnvironment, callerName)
            } else {
                // Standard Path
                // refresh without app trust validation
                oauthUseCase.refreshOAuthTokens(
                    baseUrl = it.oauthRestEndpoint,
                    clientId = it.oauthClientId,
                    refreshToken = oauthToken.refreshToken,
                )
            }
        } ?: return Single.error(IllegalArgumentException("No config for specified environment"))
    }

    override fun revokeOAuthTokens(
        authEnvironment: AuthEnvironment,
        oauthToken: AuthTokenOAuth,
        reason: String,
    ): Single<Void?> {
        if (oauthToken.refreshToken == null) {
            analytics.trackEvent(
                GASAuthEvents.oauthLogoutApiMissingRefreshToken,
                AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
            )
            return Single.error(IllegalArgumentException("Refresh token cannot be null"))
        }
        // This platform event is sent after the refresh token check but before the config lookup,
        // so it is recorded even when no entry exists.
        analytics.trackPlatformEvent(
            GASAuthEvents.oauthRevokeTokensApiCalled,
            AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + ("reason" to reason),
        )
        authTokenConfig.findDomainEntry(authEnvironment)?.let {
            // The revoke request uses the entry's REST endpoint and client id, the same pair used
            // for refresh.
            return oauthUseCase.logoutOAuth(
                baseUrl = it.oauthRestEndpoint,
                clientId = it.oauthClientId,
                refreshToken = oauthToken.refreshToken,
            )
        } ?: return Single.error(IllegalArgumentException("No config for specified environment"))
    }

    override fun forwardToOAuthFromInstantApp(
        launcher: Launcher,
        state: String,
        code: String,
    ) {
        // This local context shadows the injected one. When the launcher has no context, the call
        // returns silently without starting anything.
        val context = launcher.context
        context?.let {
            OAuthActivity.start(context, state, code)
        }
    }

    override fun manageBrowserSessions(
        context: Context,
        authEnvironment: AuthEnvironment,
    ) {
        analytics.trackPlatformEvent(
            GASAuthEvents.manageBrowserSessionApiCalledFromAuthToken,
        )
        // No domain lookup happens here; the environment goes straight to the activity.
        ManageBrowserSessionActivity.start(context, authEnvironment)
    }

    override fun validate(emailAddress: String, againstEmail: String?, ignoreCase: Boolean): Boolean {
        // Delegates entirely to the comparator, including how a null againstEmail and ignoreCase
        // are handled.
        return emailAddressComparator.validate(emailAddress, againstEmail, ignoreCase)
    }

    override suspend fun getTokenWithExpandedScopes(
        environment: AuthEnvironment,
        refreshToken: String,
        clientAssertion: String,
        scopes: String,
    ): AuthTokenOAuth {
        // As a suspend function this throws directly, unlike the Single-based refresh and revoke,
        // which return an error Single.
        val domainConfig = authTokenConfig.findDomainEntry(environment)
            ?: throw IllegalArgumentException("Could not find auth token config for $environment")

        // Uses the same client assertion type as the App Trust refresh. await suspends until the
        // Single from expandScopes completes and returns its value.
        return oauthUseCase.expandScopes(
            baseUrl = domainConfig.oauthRestEndpoint,
            clientId = domainConfig.oauthClientId,
            refreshToken = refreshToken,
            clientAssertionType = "urn:atlassian:attestation:client",
            clientAssertion = clientAssertion,
            scope = scopes,
        ).await()
    }

    // region    App Trust

    private fun performAppTrustValidation(
        refreshToken: String,
        domainConfig: AuthTokenDomainConfig,
        authEnvironment: AuthEnvironment,
        callerName: String,
    ): Single<AuthTokenOAuth> {
        // The refresh call runs only inside flatMap, after the App Trust token request for the
        // mapped environment and the client id has completed. The network request is therefore
        // never sent without an assertion.
        return appTrustModuleApi.getAppTrustTokenRx(
            getAppTrustEnvironment(authEnvironment),
            domainConfig.oauthClientId,
        )
            .flatMap { appTrustResult ->
                when (appTrustResult) {
                    is Result.Success -> {
                        // The App Trust token is sent as the client assertion. The use case
                        // context records that no screen is involved and carries callerName.
                        val clientAssertion = appTrustResult.value
                        // Proceed to network call
                        oauthUseCase.refreshOAuthTokens(
                            baseUrl = domainConfig.oauthRestEndpoint,
                            clientId = domainConfig.oauthClientId,
                            refreshToken = refreshToken,
                            tokenUseCaseContext = TokenUseCaseContext(GASAuthEvents.AuthScreen.MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN, callerName = callerName),
                            clientAssertionType = "urn:atlassian:attestation:client",
                            clientAssertion = clientAssertion,
                        )
                    }

                    is Result.Error -> {
                        // The App Trust error becomes a TokenError whose type is mapped from the
                        // cause and which keeps the original cause. Its category marks App Trust
                        // as the failing dependency, so callers can tell it apart from OAuth
                        // endpoint failures.
                        Single.error(
                            TokenError(
                                convertAppTrustErrorTypeToTokenError(appTrustResult.cause),
                                appTrustResult.cause,
                                null,
                                null,
                                ErrorCategory.Dependency(Dependency.appTrust),
                            ),
                        )
                    }
                }
            }
    }
    // endregion

    // Logs base urls that fail URI syntax parsing
    private fun validateBaseUrl(baseUrl: String) {
        // Parsing is done only to detect bad syntax; the URI built here is thrown away.
        try {
            URI(baseUrl)
        } catch (use: URISyntaxException) {
            Sawyer.unsafe.wtf(TAG, use, "base url syntax is invalid")
        }
    }
}
