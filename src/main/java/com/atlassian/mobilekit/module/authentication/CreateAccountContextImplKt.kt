/*
 * Creates an account from a bundle of dependencies, retries suspending work with a bounded
 * exponential delay, and maps failures onto account-creation errors and tracing-span outcomes. The
 * `retry` helper is the control loop: its defaults are `DefaultRetry` for whether to try again and
 * `DefaultDelay` for how long to wait, and `isWrongCredentialsError` stops the retrying.
 * `throwAsDomainError` turns any throwable into one of the `CreateAccountError` classes.
 * `addCommonTags` and the two `toFailure` functions record HTTP details and failure categories on
 * a `Span`.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import rx.Scheduler

/**
 * Packs the eight service dependencies into a `CreateAccountContextImpl` and delegates to the
 * overload that takes a context. `environment` and `authTokenOAuth` are passed through beside the
 * context rather than inside it.
 */
suspend fun createAuthAccount(
    authAnalytics: AuthAnalytics,
    loginUseCase: LoginUseCase,
    authTokenModuleApi: AuthTokenModuleApi,
    ioScheduler: Scheduler,
    config: AuthConfig,
    accountUpdateDispatcher: CoroutineDispatcher,
    store: StoreApi<AuthState, AccountAction>,
    storage: StorageActions,
    environment: AuthEnvironment,
    authTokenOAuth: AuthTokenOAuth
): Result<AuthAccount> {
    val createAccountContext: CreateAccountContext = CreateAccountContextImpl(
        authAnalytics,
        loginUseCase,
        authTokenModuleApi,
        ioScheduler,
        config,
        accountUpdateDispatcher,
        store,
        storage
    )
    return createAuthAccount(createAccountContext, environment, authTokenOAuth)
}

/**
 * Runs `block` until it returns, and passes it the number of retries already made, starting at 0.
 * It returns success with the first value produced. It returns failure with the most recent error
 * once `condition` refuses another attempt, so the loop never exits any other way.
 */
suspend fun <T> retry(
    condition: (Throwable, Int) -> Boolean = DefaultRetry,
    delay: (Int) -> Duration = DefaultDelay,
    block: suspend (retries: Int) -> T
): Result<T> {
    var retries = 0
    do {
        try {
            return Result.success(block(retries))
        } catch (error: Throwable) {
            // Rethrowing here keeps coroutine cancellation and thread interruption out of the
            // `Result`, so a cancelled caller is neither retried nor handed a failure value.
            if (error is CancellationException || error is InterruptedException) {
                //cancellation needs to be propagated
                throw error
            }

            // `condition` sees the count before it is incremented. With `DefaultRetry`, failures
            // at counts 0 and 1 are retried and a failure at count 2 is returned, so `block` runs
            // at most three times.
            if (!condition(error, retries)) {
                return Result.failure(error)
            }

            // The wait also uses the count before it is incremented, so with `DefaultDelay` the
            // first retry waits 150 ms and the second waits 200 ms.
            kotlinx.coroutines.delay(delay(retries))
            retries += 1
        }
    } while (true)
}

/**
 * Refuses another attempt on wrong credentials, since repeating the same credentials cannot
 * succeed, and otherwise allows retries while the count is below 2.
 */
private val DefaultRetry: (Throwable, Int) -> Boolean = { error, retry ->
    !error.isWrongCredentialsError() && retry < 2
}

/**
 * Waits 100 ms plus 50 ms times 2 to the power of the count. For counts 0, 1 and 2 this gives 150,
 * 200 and 300 ms.
 */
private val DefaultDelay: (Int) -> Duration = { retry ->
    (100 + 50 * 2.0.pow(retry)).toDuration(DurationUnit.MILLISECONDS)
}

/**
 * Checks only the throwable itself and not its causes, so a `TokenError` with `WRONG_CREDENTIALS`
 * that is wrapped in another exception yields false.
 */
fun Throwable.isWrongCredentialsError(): Boolean {
    if (this is TokenError) {
        return errorType == TokenError.Type.WRONG_CREDENTIALS
    }
    return false
}

/**
 * The branches are tested in order, so a match in `WrongCredentialsError` becomes `LoginRequired`
 * even if the throwable is also an `IllegalArgumentException`. Cancellation is rethrown unwrapped
 * so that it keeps propagating. Any other throwable becomes `RetriableError` with the original as
 * its cause. Returning `Nothing` lets callers use it in expression position.
 */
fun Throwable.throwAsDomainError(): Nothing {
    throw when {
        WrongCredentialsError.contains(this) -> CreateAccountError.LoginRequired(cause = this)
        this is IllegalArgumentException -> CreateAccountError.ConfigurationError(cause = this)
        this is CancellationException -> this
        else -> CreateAccountError.RetriableError(cause = this)
    }
}

/**
 * Walks the cause chain from `error` down to the first `HttpError` and tags the span with its
 * status code. It adds the `atl-traceid` and `x-trace-id` headers only when they are present. If
 * the chain holds no `HttpError`, no tag is set.
 */
fun Span.addCommonTags(error: Throwable) {
    // find the first HttpError in the cause chain if exist
    var nextError: Throwable? = error
    do {
        when (val nonNullError = nextError) {
            is HttpError -> {
                val errorResponse = nonNullError.response()
                set("httpStatus", errorResponse.code())
                val headers = errorResponse.headers()
                val atlTraceHeader = headers["atl-traceid"]
                if (atlTraceHeader != null) {
                    set("atlTraceId", atlTraceHeader)
                }
                val traceXId = headers["x-trace-id"]
                if (traceXId != null) {
                    set("xTraceId", traceXId)
                }
                // Returning here means only the outermost `HttpError` is recorded, and any deeper
                // ones are ignored.
                return
            }
            else ->
                nextError = nonNullError?.cause

        }
    } while (nextError != null)
}

/**
 * Sorts validation failures into categories. Connectivity problems and timeouts are blamed on the
 * network. Request-level rejections count as a contract failure of the given `dependency`. Every
 * remaining type is internal. Because the `when` is an expression over the enum with no `else`,
 * adding a new `ValidationError.Type` will not compile until it is placed in a branch.
 */
fun ValidationError.toFailure(dependency: Dependency): Span.Status.Failure {
    return when (errorType) {
        ValidationError.Type.NO_CONNECTIVITY,
        ValidationError.Type.TIMEOUT -> ErrorCategory.Dependency(Dependency.network).let {
            Span.Status.Failure(it, this)
        }
        ValidationError.Type.IO_ERROR -> {
            // an HTTP 500 is attributed to the dependency, any other IO failure to the network
            if (this.cause is HttpError && (this.cause as HttpError).code() == 500) {
                ErrorCategory.Dependency(dependency).let {
                    Span.Status.Failure(it, this)
                }
            } else {
                ErrorCategory.Dependency(Dependency.network).let {
                    Span.Status.Failure(it, this)
                }
            }
        }
        // For example, `TOO_MANY_REQUESTS` is reported against the `dependency` that was passed
        // in, not against the network.
        ValidationError.Type.TOO_MANY_REQUESTS,
        ValidationError.Type.WRONG_CREDENTIALS,
        ValidationError.Type.BAD_REQUEST,
        ValidationError.Type.JOIN_SITE_LICENSES_EXCEEDED ->
            ErrorCategory.Contract(dependency).let {
                Span.Status.Failure(it, this)
            }
        ValidationError.Type.NO_SITES,
        ValidationError.Type.PERSISTENCE_FAILED,
        ValidationError.Type.INVALID_OAUTH_TOKENS,
        ValidationError.Type.INVITATION_EXPIRED,
        ValidationError.Type.INVALID_INVITATION,
        ValidationError.Type.INVITE_EMAIL_MISMATCH,
        ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT,
        ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
        ValidationError.Type.INVALID_VERIFY_EMAIL,
        ValidationError.Type.VERIFY_EMAIL_MISMATCH,
        ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED,
        ValidationError.Type.XSRF_TOKEN_GENERATION_FAILURE,
        ValidationError.Type.SITE_TRACKING_FAILED,
        ValidationError.Type.SITE_CREATION_FAILED,
        ValidationError.Type.JOINABLE_SITES_BAD_REQUEST,
        ValidationError.Type.JOIN_SITE_TRACKING_FAILED,
        ValidationError.Type.JOIN_SITE_FAILED,
        ValidationError.Type.JOIN_SITE_PRECONDITION_FAILED,
        ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT,
        ValidationError.Type.SITE_CREATION_INVALID_LINK,
        ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED,
        ValidationError.Type.SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE,
        ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED,
        ValidationError.Type.UNKNOWN_ERROR,
        ValidationError.Type.CAN_CLOSE_FORBIDDEN,
        ValidationError.Type.DELETE_ACCOUNT_FORBIDDEN,
        ValidationError.Type.PASSWORD_RESET_INVALID
        -> ErrorCategory.Internal.let {
            Span.Status.Failure(it, this)
        }
    }
}

/**
 * Works like the `ValidationError` mapping, but the dependency is fixed by the error type. Token
 * endpoint failures go to `oauthTokenRest`, browser availability to `system`, email mismatches and
 * app-trust failures to `appTrust`, and `UNKNOWN_ERROR` is internal. This `when` is also
 * exhaustive, so a new `TokenError.Type` must be given a branch.
 */
fun TokenError.toFailure(): Span.Status.Failure {
    return when (errorType) {
        TokenError.Type.NO_CONNECTIVITY,
        TokenError.Type.TIMEOUT -> ErrorCategory.Dependency(Dependency.network).let {
            Span.Status.Failure(it, this)
        }
        TokenError.Type.IO_ERROR -> {
            // an HTTP 500 is attributed to the token endpoint, any other IO failure to the network
            if (error is HttpError && error.code() == 500) {
                ErrorCategory.Dependency(Dependency.oauthTokenRest).let {
                    Span.Status.Failure(it, this)
                }
            } else {
                ErrorCategory.Dependency(Dependency.network).let {
                    Span.Status.Failure(it, this)
                }
            }
        }
        TokenError.Type.WRONG_CREDENTIALS,
        TokenError.Type.BAD_REQUEST,
        TokenError.Type.INVALID_TOKEN_ERROR ->
            ErrorCategory.Contract(Dependency.oauthTokenRest).let {
                Span.Status.Failure(it, this)
            }
        TokenError.Type.NO_BROWSER_FOUND_PERSONAL_PROFILE,
        TokenError.Type.NO_BROWSER_FOUND_WORK_PROFILE,
        TokenError.Type.UNSUPPORTED_BROWSER ->
            ErrorCategory.Contract(Dependency.system).let {
                Span.Status.Failure(it, this)
            }
        TokenError.Type.EMAIL_MISMATCH,
        TokenError.Type.STEP_UP_EMAIL_MISMATCH,
        TokenError.Type.APP_TRUST_BAD_REQUEST,
        TokenError.Type.APP_TRUST_VALIDATION_FAILED,
        TokenError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE,
        TokenError.Type.APP_TRUST_PLAY_STORE_UNAVAILABLE,
        TokenError.Type.APP_TRUST_PLAY_STORE_OUTDATED ->
            ErrorCategory.Contract(Dependency.appTrust).let {
                Span.Status.Failure(it, this)
            }
        TokenError.Type.UNKNOWN_ERROR ->
            ErrorCategory.Internal.let {
                Span.Status.Failure(it, this)
            }
    }
}
