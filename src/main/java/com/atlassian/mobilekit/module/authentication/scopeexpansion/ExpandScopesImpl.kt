/*
 * Expands the OAuth scopes of a signed-in account. It looks up the domain configuration for the
 * environment, fetches an app-trust token to use as the client assertion, asks the token module
 * for tokens with the configured scopes, and saves them against the account. The steps run in that
 * order because each one feeds the next. Both remote calls go through one retry helper with
 * exponential backoff. Each failing step reports an analytics failure before throwing, and the
 * outer wrapper counts failures per account in the failure store, resetting the count on success.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.apptrust.result.AppTrustAPIError
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.convertAppTrustErrorTypeToTokenError
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.getAppTrustEnvironment
import com.atlassian.mobilekit.module.authentication.jwt.Jwt
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Injected with an assisted factory, so the token-update step is given per instance while the
 * other collaborators come from the graph.
 */
class ExpandScopesImpl @AssistedInject constructor(
    private val appTrustModuleApi: AppTrustModuleApi,
    private val authConfig: AuthConfig,
    private val authTokenModule: AuthTokenModuleApi,
    private val analytics: AuthAnalytics,
    private val failureStore: ScopeExpansionFailureStore,
    @Assisted private val updateTokensForSignedInAccount: UpdateTokensForSignedInAccount,
) : ExpandScope {

    @AssistedFactory
    interface Factory {
        fun create(updateTokensForSignedInAccount: UpdateTokensForSignedInAccount): ExpandScopesImpl
    }

    /**
     * Any step that throws stops the chain. Its throwable is rethrown to the caller after the
     * failure count is raised, so the caller never gets a partial result.
     */
    override suspend fun invoke(
        accountId: String,
        currentTokens: AuthTokenOAuth,
        environment: AuthEnvironment,
        refreshToken: String,
    ): AuthToken =
        runCatching {
            analytics.taskStart(AuthTaskId.EXPAND_SCOPE)
            val domainConfig = getDomainEntry(accountId, environment)
            val appTrustToken = getAppTrustToken(accountId, environment, domainConfig)
            val expandedTokens = expandScopes(accountId, environment, refreshToken, appTrustToken)
            updateTokensForAccount(accountId, currentTokens, expandedTokens)
        }.onFailure {
            // This runs for every throwable, cancellation included, because runCatching does not
            // tell them apart. A cancelled expansion therefore still counts as a failure for the
            // account.
            failureStore.incrementFailure(accountId)
        }.onSuccess {
            analytics.taskSuccess(AuthTaskId.EXPAND_SCOPE)
            failureStore.resetFailureCount(accountId)
        }.getOrThrow()

    /**
     * When the environment has no domain entry, the failure is reported as an
     * invalid-configuration contract error before the IllegalArgumentException is thrown. Nothing
     * remote has been called at this point.
     */
    private suspend fun getDomainEntry(accountId: String, environment: AuthEnvironment): DomainEntry =
        authConfig.findDomainEntry(environment) ?: run {
            val errorMessage = "No domain configuration available for environment"
            analytics.taskFail(
                taskId = AuthTaskId.EXPAND_SCOPE,
                errorMessage = errorMessage,
                errorCategory = ErrorCategory.Contract(Dependency.invalidConfiguration),
                extras = failureAttributes(accountId),
            )
            throw IllegalArgumentException(errorMessage)
        }

    private suspend fun getAppTrustToken(
        accountId: String,
        environment: AuthEnvironment,
        domainConfig: DomainEntry,
    ): String =
        when (
            val appTrustTokenResult = withAppTrustRetry {
                // Only a Result.Error whose cause is an AppTrustAPIError flagged retriable is
                // retried. Any other error is returned after the first call.
                appTrustModuleApi.getAppTrustToken(
                    environment = getAppTrustEnvironment(environment),
                    oauthClientId = domainConfig.oauthClientId,
                )
            }
        ) {
            is Result.Success -> appTrustTokenResult.value

            is Result.Error -> {
                analytics.taskFail(
                    taskId = AuthTaskId.EXPAND_SCOPE,
                    errorCategory = ErrorCategory.Dependency(Dependency.appTrust),
                    extras = failureAttributes(accountId),
                    cause = appTrustTokenResult.cause,
                )

                // The app-trust failure is rethrown as a TokenError with a matching error type, so
                // callers see one error type for both remote steps.
                throw TokenError(
                    errorType = convertAppTrustErrorTypeToTokenError(appTrustTokenResult.cause),
                    error = appTrustTokenResult.cause,
                    html = null,
                    errorCategory = ErrorCategory.Dependency(Dependency.appTrust),
                )
            }
        }

    private suspend fun expandScopes(
        accountId: String,
        environment: AuthEnvironment,
        refreshToken: String,
        appTrustToken: String,
    ): AuthTokenOAuth =
        withExpandScopeRetry {
            // Wrapping the call in a kotlin.Result lets the retry helper inspect exceptions
            // without catching them itself. The scopes are joined by single spaces, for example
            // ["read", "write"] becomes "read write".
            runCatching {
                authTokenModule.getTokenWithExpandedScopes(
                    environment = environment,
                    refreshToken = refreshToken,
                    clientAssertion = appTrustToken,
                    scopes = authConfig.oauthScopes.joinToString(" "),
                )
            }
        }.onFailure { throwable ->
            when (throwable) {
                is CancellationException -> {
                    // Cancellation is logged as an abort, not a failure, and is rethrown unchanged
                    // so the coroutine still cancels.
                    analytics.taskAbort(taskId = AuthTaskId.EXPAND_SCOPE)
                    throw throwable
                }

                is TokenError -> {
                    // The message comes from the HTML body first and the cause's message second.
                    // The extras add JWT ids and the HTTP error body, and each of these falls back
                    // to an empty string so building the report cannot throw.
                    analytics.taskFail(
                        taskId = AuthTaskId.EXPAND_SCOPE,
                        errorMessage = throwable.html ?: throwable.cause?.message,
                        errorCategory = throwable.errorCategory,
                        statusCode = throwable.errorCode,
                        traceIds = throwable.tokenTraceIds,
                        cause = throwable.cause,
                        extras = failureAttributes(accountId) +
                            mapOf(
                                "scope" to authConfig.oauthScopes,
                                "appTrustTokenJti" to getJti(appTrustToken),
                                "refreshTokenJti" to getJti(refreshToken),
                                "errorBody" to throwable.cause.getErrorBody(),
                            ),
                    )
                    throw throwable
                }

                else -> {
                    analytics.taskFail(
                        taskId = AuthTaskId.EXPAND_SCOPE,
                        errorCategory = ErrorCategory.Internal,
                        extras = failureAttributes(accountId),
                        cause = throwable,
                    )
                    throw throwable
                }
            }
        }.getOrThrow()

    private suspend fun updateTokensForAccount(
        accountId: String,
        currentTokens: AuthTokenOAuth,
        expandedTokens: AuthTokenOAuth,
    ): AuthToken =
        runCatching {
            updateTokensForSignedInAccount(LocalAccountId(accountId), currentTokens, expandedTokens)
        }.onFailure {
            // Unlike the other steps, this report carries no previous-failure-count extras.
            analytics.taskFail(
                taskId = AuthTaskId.EXPAND_SCOPE,
                errorCategory = ErrorCategory.Internal,
                cause = it,
            )
        }.getOrThrow()

    /**
     * The retry count and backoff are the helper's defaults.
     */
    private suspend fun withAppTrustRetry(work: suspend () -> Result<String>): Result<String> =
        retry(
            work = work,
            shouldRetry = { ((it as? Result.Error)?.cause as? AppTrustAPIError)?.errorRetriable == true },
            getException = { (it as? Result.Error)?.cause },
        )

    // Retries only while the token error is flagged as retriable
    private suspend fun withExpandScopeRetry(work: suspend () -> kotlin.Result<AuthTokenOAuth>): kotlin.Result<AuthTokenOAuth> =
        retry(
            work = work,
            shouldRetry = { (it.exceptionOrNull() as? TokenError)?.getErrorRetriable() == true },
            getException = { it.exceptionOrNull() },
        )

    /**
     * Runs work once, then repeats it while shouldRetry holds, for at most maxAttempts calls in
     * total. With the defaults, a result that keeps being retriable leads to three calls. The
     * result of the last call is returned, whether it succeeded or failed.
     */
    private suspend fun <T> retry(
        work: suspend () -> T,
        shouldRetry: (T) -> Boolean,
        getException: (T) -> Throwable?,
        exponentialDelayInterval: Duration = 125.milliseconds,
        maxAttempts: Int = 3,
    ): T {
        val exceptions = mutableListOf<Throwable>()
        var result = work()
        var attempt = 0

        while (true) {
            val shouldRetry = shouldRetry(result)
            getException(result)?.let { exceptions.add(it) }

            // The wait doubles each round: 125 ms before the second call and 250 ms before the
            // third.
            if (shouldRetry) delay(exponentialDelayInterval * 2.0.pow(attempt))

            attempt++

            if (!shouldRetry || attempt >= maxAttempts) {
                break
            } else {
                result = work()
            }
        }

        // add any suppressed exception to the final exception
        getException(result)?.apply {
            // The last collected exception belongs to the returned result itself, so it is
            // dropped. Exceptions from earlier attempts are attached to the final one as
            // suppressed. If the final result has no exception, the earlier ones are discarded.
            exceptions.dropLast(1).forEach { exception ->
                addSuppressed(exception)
            }
        }
        return result
    }

    /**
     * Only transport-level failures count as retriable. Any other token error type fails on the
     * first attempt.
     */
    private fun TokenError.getErrorRetriable(): Boolean = when (errorType) {
        TokenError.Type.IO_ERROR,
        TokenError.Type.TIMEOUT,
        TokenError.Type.NO_CONNECTIVITY,
        -> true

        else -> false
    }

    /**
     * Returns the JWT id for analytics, or an empty string if the token does not parse or has no
     * id.
     */
    private fun getJti(jwt: String): String = runCatching {
        Jwt(jwt = jwt).jwtId.orEmpty()
    }.getOrElse {
        ""
    }

    /**
     * Only an HttpError supplies a body. Every other throwable, including null, gives an empty
     * string.
     */
    private fun Throwable?.getErrorBody(): String = runCatching {
        when (this@getErrorBody) {
            is HttpError -> errorBodyString.orEmpty()
            else -> ""
        }
    }.getOrElse {
        ""
    }

    /**
     * This is read before the outer wrapper increments the count, so it reports the failures from
     * earlier invocations only.
     */
    private suspend fun failureAttributes(accountId: String) = mapOf("previousFailureCount" to failureStore.getFailureCount(accountId))
}
