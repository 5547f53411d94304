/*
 * Wraps the OAuth token REST calls (authorization-code exchange, token refresh, scope expansion
 * and logout) in RxJava Singles that turn HTTP responses into results and failures into errors
 * with analytics. Each public method calls the AuthTokenRestClient and maps the Retrofit Response
 * through a Func1 that throws the error built by toError when the response is not successful.
 * Every failure, thrown or from the network, then goes through mapToTokenError into the inherited
 * toTokenErrorWithAnalyticsTracking and is re-emitted as Single.error. trackEvent overrides the
 * base-class hook and turns a TokenError plus the Dependency of the failed call into a named error
 * event with a property map.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.BAD_REQUEST
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.IO_ERROR
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.TIMEOUT
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.WRONG_CREDENTIALS
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics.Companion.TOKEN_EVENT_PROPERTIES_OAUTH
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthRestApiErrorReason
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.oAuthCreateSessionBadRequest
import com.atlassian.mobilekit.module.authentication.event.oAuthCreateSessionIO
import com.atlassian.mobilekit.module.authentication.event.oAuthCreateSessionNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.oAuthCreateSessionTimeout
import com.atlassian.mobilekit.module.authentication.event.oAuthCreateSessionUnknown
import com.atlassian.mobilekit.module.authentication.event.oAuthCreateSessionWrongCredentials
import com.atlassian.mobilekit.module.authentication.event.oAuthLogoutBadRequest
import com.atlassian.mobilekit.module.authentication.event.oAuthLogoutIO
import com.atlassian.mobilekit.module.authentication.event.oAuthLogoutNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.oAuthLogoutTimeout
import com.atlassian.mobilekit.module.authentication.event.oAuthLogoutUnknown
import com.atlassian.mobilekit.module.authentication.event.oAuthLogoutWrongCredentials
import com.atlassian.mobilekit.module.authentication.event.oAuthRefreshTokenBadRequest
import com.atlassian.mobilekit.module.authentication.event.oAuthRefreshTokenIO
import com.atlassian.mobilekit.module.authentication.event.oAuthRefreshTokenNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.oAuthRefreshTokenTimeout
import com.atlassian.mobilekit.module.authentication.event.oAuthRefreshTokenUnknown
import com.atlassian.mobilekit.module.authentication.event.oAuthRefreshTokenWrongCredentials
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthRefreshTokenResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import javax.inject.Inject
import retrofit2.Response
import rx.Single
import rx.functions.Func1

/**
 * The injected oauthMetaDataProvider is asked for fresh metadata on every token and refresh
 * request, but logout sends none.
 */
class OAuthUseCase @Inject constructor(
    restClient: AuthTokenRestClient,
    networkManager: NetworkManager,
    private val oauthMetaDataProvider: OAuthMetaDataProvider,
    authAnalytics: AuthAnalytics
) : TokenUseCase(networkManager, restClient, authAnalytics) {

    // The base class keeps the client as AuthBaseRestClient; this use case is always built with an AuthTokenRestClient
    private val authTokenRestClient: AuthTokenRestClient
        get() = restClient as AuthTokenRestClient

    /**
     * Only the three OAuth dependencies map to an event; for any other Dependency the event is
     * null and nothing is tracked, though the action subject is worked out first.
     */
    override fun trackEvent(error: TokenError, dependency: Dependency, properties: Map<String, Any?>?, tokenUseCaseContext: TokenUseCaseContext) {
        val authActionSubject = when (dependency) {
            Dependency.oauthTokenRest -> GASAuthEvents.AuthActionSubject.OAUTH_CREATE_SESSION_REST_API
            Dependency.oauthRefreshTokenRest -> GASAuthEvents.AuthActionSubject.OAUTH_REFRESH_TOKEN_REST_API
            Dependency.oauthLogoutRest -> GASAuthEvents.AuthActionSubject.OAUTH_LOGOUT_REST_API
            else -> null
        }
        val errorCode = error.errorCode
        // The response body text is only available when the error's cause is an HttpError; any
        // other cause leaves error_str out.
        val errorBodyString = (error.cause as? HttpError)?.errorBodyString

        // Builds a pair of (reason, event name): for example a TIMEOUT on oauthRefreshTokenRest
        // gives (TIMEOUT, oAuthRefreshTokenTimeout), while any error type outside the five listed
        // falls into UNKNOWN.
        val eventError = when (error.errorType) {
            NO_CONNECTIVITY -> {
                AuthRestApiErrorReason.NO_CONNECTIVITY to when (dependency) {
                    Dependency.oauthTokenRest -> oAuthCreateSessionNoConnectivity
                    Dependency.oauthRefreshTokenRest -> oAuthRefreshTokenNoConnectivity
                    Dependency.oauthLogoutRest -> oAuthLogoutNoConnectivity
                    else -> null
                }
            }
            TIMEOUT -> {
                AuthRestApiErrorReason.TIMEOUT to when (dependency) {
                    Dependency.oauthTokenRest -> oAuthCreateSessionTimeout
                    Dependency.oauthRefreshTokenRest -> oAuthRefreshTokenTimeout
                    Dependency.oauthLogoutRest -> oAuthLogoutTimeout
                    else -> null
                }
            }
            BAD_REQUEST -> {
                AuthRestApiErrorReason.BAD_REQUEST to when (dependency) {
                    Dependency.oauthTokenRest -> oAuthCreateSessionBadRequest
                    Dependency.oauthRefreshTokenRest -> oAuthRefreshTokenBadRequest
                    Dependency.oauthLogoutRest -> oAuthLogoutBadRequest
                    else -> null
                }
            }
            WRONG_CREDENTIALS -> {
                AuthRestApiErrorReason.WRONG_CREDENTIALS to when (dependency) {
                    Dependency.oauthTokenRest -> oAuthCreateSessionWrongCredentials
                    Dependency.oauthRefreshTokenRest -> oAuthRefreshTokenWrongCredentials
                    Dependency.oauthLogoutRest -> oAuthLogoutWrongCredentials
                    else -> null
                }
            }
            IO_ERROR -> {
                AuthRestApiErrorReason.IO to when (dependency) {
                    Dependency.oauthTokenRest -> oAuthCreateSessionIO
                    Dependency.oauthRefreshTokenRest -> oAuthRefreshTokenIO
                    Dependency.oauthLogoutRest -> oAuthLogoutIO
                    else -> null
                }
            }
            else -> {
                AuthRestApiErrorReason.UNKNOWN to when (dependency) {
                    Dependency.oauthTokenRest -> oAuthCreateSessionUnknown
                    Dependency.oauthRefreshTokenRest -> oAuthRefreshTokenUnknown
                    Dependency.oauthLogoutRest -> oAuthLogoutUnknown
                    else -> null
                }
            }
        }

        // A null event name means the dependency was not an OAuth one, so the whole block is
        // skipped.
        eventError.second?.let { errorEvent ->
            val mutableProps = mutableMapOf<String, Any?>().apply {
                // Caller properties go in first, so error_code, error_str, caller_name and
                // error_reason overwrite any same-named keys they contain.
                properties?.let { putAll(it) }
                errorCode?.let { put("error_code", it) }
                errorBodyString?.let { put("error_str", it) }
                tokenUseCaseContext.callerName?.let { put("caller_name", it) }
                // Added on every tracked event, unlike the optional keys above, which are skipped
                // when their value is null.
                put("error_reason", eventError.first.reason)
            }

            // The flag passed to getErrorEvent is true whenever the caller supplied a context
            // whose screen differs from MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN, the screen of
            // defaultContext.
            authAnalytics.trackEvent(
                GASAuthEvents.getErrorEvent(
                    tokenUseCaseContext.authScreen,
                    errorEvent,
                    tokenUseCaseContext.authScreen != defaultContext.authScreen,
                    authActionSubject
                ),
                mutableProps
            )
        }
    }

    /**
     * Exchanges an authorization code plus its PKCE code verifier for tokens; the client-assertion
     * pair is optional and sent as null when absent. Failures are tracked with the plain
     * TOKEN_EVENT_PROPERTIES_OAUTH properties.
     */
    fun getOAuthTokens(
        baseUrl: String,
        redirectUri: String,
        clientId: String,
        codeVerifier: String,
        code: String,
        tokenUseCaseContext: TokenUseCaseContext = defaultContext,
        clientAssertionType: String? = null,
        clientAssertion: String? = null
    ): Single<OAuthTokenResponse?> {
        // The metadata is read at call time, so each exchange sends whatever the provider returns
        // then.
        return authTokenRestClient.getOAuthTokens(
            baseUrl,
            redirectUri,
            clientId,
            codeVerifier,
            code,
            clientAssertionType,
            clientAssertion,
            oauthMetaDataProvider.getOAuthMetaData()
        ).map(fromResponseToOAuthTokenResponse())
            .onErrorResumeNext(mapToTokenError(Dependency.oauthTokenRest, tokenUseCaseContext = tokenUseCaseContext))
    }

    /**
     * Calls the refresh endpoint with an extra scope argument; here the client assertion is
     * required, so the error properties always carry client_assertion = true and the context is
     * always defaultContext.
     */
    fun expandScopes(
        baseUrl: String,
        clientId: String,
        refreshToken: String,
        clientAssertionType: String,
        clientAssertion: String,
        scope: String
    ): Single<AuthTokenOAuth> {
        return authTokenRestClient.refreshOAuthTokens(baseUrl, clientId, refreshToken, clientAssertionType, clientAssertion, oauthMetaDataProvider.getOAuthMetaData(), scope)
            .map(fromResponseToOAuthRefreshTokenResponse())
            .onErrorResumeNext(
                mapToTokenError(Dependency.oauthRefreshTokenRest, TOKEN_EVENT_PROPERTIES_OAUTH + ("client_assertion" to true), defaultContext)
            )
    }

    fun refreshOAuthTokens(
        baseUrl: String,
        clientId: String,
        refreshToken: String,
        tokenUseCaseContext: TokenUseCaseContext = defaultContext,
        clientAssertionType: String? = null,
        clientAssertion: String? = null
    ): Single<AuthTokenOAuth> {
        // client_assertion is only added when an assertion was given: with a null assertion the
        // properties are exactly TOKEN_EVENT_PROPERTIES_OAUTH.
        val eventProperties = mutableMapOf<String, Any>().apply {
            putAll(TOKEN_EVENT_PROPERTIES_OAUTH)
            clientAssertion?.let { put("client_assertion", true) }
        }
        // Same endpoint as expandScopes but without a scope argument.
        return authTokenRestClient.refreshOAuthTokens(baseUrl, clientId, refreshToken, clientAssertionType, clientAssertion, oauthMetaDataProvider.getOAuthMetaData())
            .map(fromResponseToOAuthRefreshTokenResponse())
            .onErrorResumeNext(mapToTokenError(Dependency.oauthRefreshTokenRest, eventProperties, tokenUseCaseContext))
    }

    fun logoutOAuth(
        baseUrl: String,
        clientId: String,
        refreshToken: String,
        tokenUseCaseContext: TokenUseCaseContext = defaultContext
    ): Single<Void?> {
        // On success the Single emits null, since the logout response carries no body to return.
        return authTokenRestClient.logoutOAuth(baseUrl, clientId, refreshToken)
            .map(fromResponseToOAuthLogoutResponse())
            .onErrorResumeNext(mapToTokenError(Dependency.oauthLogoutRest, tokenUseCaseContext = tokenUseCaseContext))
    }

    /**
     * A successful response passes its body through even when it is null, so callers of
     * getOAuthTokens must handle a null token response.
     */
    private fun fromResponseToOAuthTokenResponse() = Func1<Response<OAuthTokenResponse>, OAuthTokenResponse?> { response ->
        if (response.isSuccessful) {
            response.body()
        } else {
            throw toError(response = response, dependency = Dependency.oauthTokenRest)
        }
    }

    private fun fromResponseToOAuthRefreshTokenResponse() = Func1<Response<OAuthRefreshTokenResponse>, AuthTokenOAuth> { response ->
        if (response.isSuccessful) {
            // Unlike the code exchange, a successful refresh with an empty body is turned into an
            // error for oauthRefreshTokenRest rather than emitted as null.
            val oAuthRefreshTokenResponse = response.body() ?: throw toError(response = response, dependency = Dependency.oauthRefreshTokenRest)
            // Only the access, id and refresh tokens are copied from the refresh response into the
            // AuthTokenOAuth.
            AuthTokenOAuth(oAuthRefreshTokenResponse.accessToken, oAuthRefreshTokenResponse.idToken, oAuthRefreshTokenResponse.refreshToken)
        } else {
            throw toError(response = response, dependency = Dependency.oauthRefreshTokenRest)
        }
    }

    /**
     * Only the status matters here; a successful logout always maps to null.
     */
    private fun fromResponseToOAuthLogoutResponse() = Func1<Response<Void>, Void?> { response ->
        if (!response.isSuccessful) {
            throw toError(response = response, dependency = Dependency.oauthLogoutRest)
        } else null
    }

    /**
     * Generic so one helper serves all three result types; the error thrown by a map step above
     * also arrives here, so a failed HTTP response is first built by toError and then passed
     * through the analytics-tracking conversion.
     */
    private fun <T> mapToTokenError(
        dependency: Dependency,
        properties: Map<String, Any>? = TOKEN_EVENT_PROPERTIES_OAUTH,
        tokenUseCaseContext: TokenUseCaseContext
    ): Func1<Throwable, Single<out T>> = Func1 {
        // Whatever toTokenErrorWithAnalyticsTracking returns becomes the Single's error, so
        // downstream subscribers see that value and not the raw throwable.
        Single.error(toTokenErrorWithAnalyticsTracking(it, dependency, properties, tokenUseCaseContext))
    }

    /**
     * defaultError stays null on every call shown, so the error type comes entirely from the
     * response and the dependency via toTokenError.
     */
    private fun toError(response: Response<*>, defaultError: TokenError.Type? = null, dependency: Dependency) = response.toTokenError(defaultError, dependency)

    companion object {
        // Used whenever a caller gives no context; trackEvent compares against its screen to tell
        // calls made from a real screen from the default.
        val defaultContext = TokenUseCaseContext(AuthScreen.MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN)
    }
}
