/*
 * Creates an account from OAuth tokens inside one traced span. It first checks the tokens offline,
 * then gets fresh tokens, and uses only those to load the available sites, the profile and the
 * cloud id before storing the account. Every error is returned in the Result, except cancellation
 * and interruption, which are thrown again.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.validateToken
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import java.util.concurrent.CancellationException

public suspend fun createAuthAccount(
    context: CreateAccountContext,
    environment: AuthEnvironment,
    tokens: AuthTokenOAuth,
): Result<AuthAccount> {
    // runCatching uses the context as its receiver, so withTracing, analytics and the fetch and
    // update helpers are all looked up on CreateAccountContext.
    val result = context.runCatching {
        withTracing(GASAuthEvents.AuthTaskId.TRELLO_CREATE_ACCOUNT, analytics) { span ->
            if (tokens.validateToken().not()) {
                val errorOfflineTokenValidationFailed =
                    CreateAccountError.InvalidTokenError(message = "Offline token validation failed")
                // The span is closed as a contract failure tied to Dependency.invalidToken before
                // the throw, so tracing records the reason even though runCatching turns the throw
                // into a failed Result.
                span.finish(
                    Span.Status.Failure(
                        ErrorCategory.Contract(Dependency.invalidToken),
                        errorOfflineTokenValidationFailed,
                    )
                )
                throw errorOfflineTokenValidationFailed
            }

            val freshTokens = getFreshTokens(environment, tokens)
            val availableSites = getAvailableSites(environment, freshTokens)
            val (profile, cloudId) = getProfileAndRemoteId(environment, freshTokens)

            try {
                updateOrCreateAccount(
                    environment = environment,
                    remoteId = cloudId,
                    tokens = freshTokens,
                    profile = profile,
                    products = availableSites,
                )
            } catch (exists: CreateAccountError.AccountAlreadyExists) {
                // An existing account closes the span as a success, but the exception is still
                // thrown again, so the caller gets a failed Result holding AccountAlreadyExists.
                span.finish(Span.Status.Success)
                throw exists
            }
        }
    }

    // Cancellation and interruption are propagated rather than returned as a failure.
    val error = result.exceptionOrNull()
    // Coroutine cancellation uses this same java.util.concurrent type, so a cancelled caller stays
    // cancelled.
    if (error is CancellationException) throw error
    if (error is InterruptedException) throw error
    return result
}
