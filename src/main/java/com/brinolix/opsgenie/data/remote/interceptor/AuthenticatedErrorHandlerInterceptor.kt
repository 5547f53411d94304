/*
 * Handles 401 responses for signed-in accounts by logging in again once per customer base url and
 * retrying the request. If that fails, it logs the account out and asks the user to log in.
 * handle401 builds the base url key. process then runs under the instance lock: it gets or creates
 * a FourZeroOneFixer, starts at most one login for it, blocks on its signal, and proceeds the
 * request again if the login succeeded. The fixer map is shared state; loginStarted and published
 * replace the stored copy, and a fixer published more than LOGIN_TRY_TIMEOUT seconds ago is
 * replaced by a new one. When no retried response comes back, executeLoginRedirections redirects
 * at most once per five seconds per base url and always throws a TokenExpire OGException.
 */
package com.brinolix.opsgenie.data.remote.interceptor

import android.util.Log
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.authentication.UserRealmStore
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.data.remote.exception.OGExceptionType
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.util.Optional
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.data.util.shouldIgnoreAuthError
import com.brinolix.opsgenie.domain.interactor.login.ActionSource
import com.brinolix.opsgenie.domain.interactor.login.LoginInteractor
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.login.forcedCustomerInfo

import com.brinolix.opsgenie.util.ResourceProvider
import io.reactivex.subjects.SingleSubject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Only handle401 is overridden; every other status code still goes through the base class
 * handleResponse.
 */
class AuthenticatedErrorHandlerInterceptor(
    private val accountProvider: AccountProvider,
    private val resourceProvider: ResourceProvider,
    private val errorEventLogger: ErrorEventLogger,
    private val authenticationDelegate: AuthenticationDelegate,
    private val loginInteractor: LoginInteractor,
    private val userRealmStore: UserRealmStore
) : DefaultErrorHandlerInterceptor(resourceProvider, errorEventLogger) {

    // Shares one re-login attempt among the 401 responses of the same customer base url
    data class FourZeroOneFixer(
        val signal: SingleSubject<Result<Unit>>,
        val publishedAt: Long?,
        val loginStarted: Boolean,
    )

    companion object {
        /**
         * A fixer published within this many seconds is reused, so 401s that arrive just after a
         * re-login wait on that login's result instead of starting another one.
         */
        private const val LOGIN_TRY_TIMEOUT = 10L // in seconds
    }

    /**
     * Keys are the request url with its path reset to "/" and its query dropped. Values are
     * immutable and are replaced by copies on each state change.
     */
    private val fourZeroOneFixerMap = ConcurrentHashMap<String, FourZeroOneFixer>()

    /**
     * Stores a fresh fixer with no publish time and no login started, replacing any older one, so
     * later callers for the same url find it.
     */
    @Synchronized
    private fun createNewFixer(customerBaseUrl: String): FourZeroOneFixer {
        val signal = SingleSubject.create<Result<Unit>>()
        val fixer = FourZeroOneFixer(signal, null, false)
        Log.d("FourZeroOneFixer", "New Fixer $fixer")
        fourZeroOneFixerMap[customerBaseUrl] = fixer
        return fixer
    }

    /**
     * A stored fixer is reused while it is unpublished, or if it was published at most 10000 ms
     * ago. For example, one published 12 s ago gives now - publishedAt = 12000 > 10000, so a new
     * fixer is created and a new login can run.
     */
    @Synchronized
    private fun getFixer(customerBaseUrl: String): FourZeroOneFixer {
        val existingFixer = fourZeroOneFixerMap[customerBaseUrl]
        if (existingFixer != null) {
            val now = System.currentTimeMillis()
            val priorTime = TimeUnit.SECONDS.toMillis(LOGIN_TRY_TIMEOUT)
            val sameFixerIsValid = (existingFixer.publishedAt == null || now - existingFixer.publishedAt <= priorTime)
            return if (sameFixerIsValid) {
                Log.d("FourZeroOneFixer", "Reuse Fixer $existingFixer")
                existingFixer
            } else {
                createNewFixer(customerBaseUrl)
            }
        }
        return createNewFixer(customerBaseUrl)
    }

    /**
     * The copy keeps the same signal, so callers already holding the earlier fixer object still
     * receive its result.
     */
    @Synchronized
    private fun loginStarted(customerBaseUrl: String) {
        Log.d("FourZeroOneFixer", "loginStarted")
        val currentFixer = fourZeroOneFixerMap[customerBaseUrl]!!
        fourZeroOneFixerMap[customerBaseUrl] = currentFixer.copy(loginStarted = true)
    }

    /**
     * Sets the time that starts the reuse window checked in getFixer. It runs after the signal is
     * completed, so a waiting process call can return and release the instance lock before this
     * method needs it.
     */
    @Synchronized
    private fun published(customerBaseUrl: String) {
        Log.d("FourZeroOneFixer", "published")
        val currentFixer = fourZeroOneFixerMap[customerBaseUrl]!!
        fourZeroOneFixerMap[customerBaseUrl] =
            currentFixer.copy(publishedAt = System.currentTimeMillis())
    }

    /**
     * Blocks the caller for up to 15 seconds and returns true only for Result.Success; a timeout
     * or any other error is logged and gives false. A SingleSubject that has already completed
     * returns at once, so callers that reuse a fixer get the earlier outcome.
     */
    private fun getResult(fixer: FourZeroOneFixer?): Boolean {
        if (fixer == null) {
            return false
        }
        return try {
            fixer.signal.timeout(15, TimeUnit.SECONDS)
                .blockingGet() is Result.Success
        } catch (t: Exception) {
            errorEventLogger.logError(t)
            false
        }
    }

    /**
     * Holds the instance lock for the whole call, including the blocking wait, so 401s for every
     * base url are handled one at a time. Returns null when no account matches the url or the
     * login fails; otherwise it retries the original request once.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun process(request: Request, customerBaseUrl: String, chain: Interceptor.Chain): Response? {
        val fixer = getFixer(customerBaseUrl)
        // Only the first caller on a fixer starts a login; later callers skip straight to waiting
        // on the same signal.
        if (!fixer.loginStarted) {
            val optionalCurrAccount = accountProvider.getAccountWithBaseUrl(customerBaseUrl).blockingGet()
            if (optionalCurrAccount == Optional.Empty) {
                return null
            }
            if (optionalCurrAccount is Optional.Value) {
                val currAccount = optionalCurrAccount.value
                val userRealm = userRealmStore.getUserRealm(
                    currAccount.userId,
                    currAccount.customer.id
                )
                // Logs in again with the stored username, token and user realm. doOnSubscribe
                // marks the fixer before any work begins, and both outcomes complete the signal
                // before the publish time is set.
                loginInteractor.execute(
                    LoginInteractor.Params.WithPasswordOrToken(
                        currAccount.username,
                        currAccount.token,
                        true,
                        currAccount.customer.name,
                        userRealm,
                        Region.getTypeFromCustomerBaseUrl(currAccount.customer.baseUrl),
                        ActionSource.APPLICATION
                    )
                )
                    .doOnSubscribe {
                        loginStarted(customerBaseUrl)
                    }.subscribe({
                        fixer.signal.onSuccess(Result.success(Unit))
                        published(customerBaseUrl)
                    }, { error ->
                        fixer.signal.onSuccess(Result.error(error.safeLocalizedMessage))
                        published(customerBaseUrl)
                    })
            }
        }
        return if (getResult(fixer)) {
            chain.proceed(request)
        } else {
            null
        }
    }


    @Throws(OGException::class, IOException::class)
    override fun handle401(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val shouldIgnoreAuthError = request.shouldIgnoreAuthError()
        // Because path and query are dropped, every endpoint on one customer host shares a fixer
        // and a redirect timestamp.
        val customerBaseUrl = request.url.newBuilder("/")?.build().toString()
        if (shouldIgnoreAuthError) {
            throw OGException(
                message = resourceProvider.getString(R.string.account_problem_login_notice),
                type = OGExceptionType.TokenExpire
            )
        } else {
            // A retried response goes back through handleResponse, so if it is a 401 again this
            // path repeats; a null result falls through to the logout path.
            val nonNullResponse = process(request, customerBaseUrl, chain)
            if (nonNullResponse != null) {
                return handleResponse(nonNullResponse, chain)
            }
        }
        return executeLoginRedirections(customerBaseUrl)
    }

    /**
     * Holds the last redirect time per base url and is guarded by synchronizing on the map itself,
     * not on the instance lock.
     */
    private val errorExpireMap: MutableMap<String, Long> = mutableMapOf()

    @Throws(OGException::class)
    private fun executeLoginRedirections(customerBaseUrl: String): Response {
        val shouldRedirect = synchronized(errorExpireMap) {
            val now = Date().time
            // A missing entry counts as 0, so the first call redirects. For example, with 1000
            // stored and now 4000, the difference is 3000 < 5000, so no redirect is made.
            if ((now - (errorExpireMap[customerBaseUrl] ?: 0L)) >= TimeUnit.SECONDS.toMillis(5)) {
                errorExpireMap[customerBaseUrl] = now
                true
            } else {
                false
            }
        }
        if (shouldRedirect) {
            val optionalCurrAccount = accountProvider.getAccountWithBaseUrl(customerBaseUrl).blockingGet()
            // With a matching account, it is logged out before login is requested with its forced
            // customer info; with no account, login is requested without that info.
            if (optionalCurrAccount != Optional.Empty) {
                if (optionalCurrAccount is Optional.Value) {
                    val currAccount = optionalCurrAccount.value
                    accountProvider.logoutFromAccount(currAccount).blockingAwait()
                    authenticationDelegate.requestLogin(
                        forcedCustomerInfo = currAccount.forcedCustomerInfo,
                        errorMessage = resourceProvider.getString(R.string.account_problem_login_notice),
                        clearAllSessions = true
                    )
                }
            } else {
                authenticationDelegate.requestLogin(
                    errorMessage = resourceProvider.getString(R.string.account_problem_login_notice),
                    clearAllSessions = true
                )
            }
        }
        // Thrown in every case, so callers see TokenExpire whether or not a redirect ran.
        throw OGException(
            message = resourceProvider.getString(R.string.account_problem_login_notice),
            type = OGExceptionType.TokenExpire
        )

    }

}
