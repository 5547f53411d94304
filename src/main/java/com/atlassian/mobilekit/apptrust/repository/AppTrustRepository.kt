/*
 * Obtains and caches a signed AppTrust JWT for each OAuth client and environment, and separately
 * fetches a device integrity verdict. Both flows first check Google Play services. Then, under a
 * shared mutex, they fetch a challenge nonce from AppTrustDataSource, hash it to request a Play
 * Integrity token, and send the raw nonce plus that token back to the data source. Saved tokens
 * expire 24 hours after saving. Reads reuse an entry while more than five minutes remain and start
 * a background refresh once twelve hours or less remain. Every failure is reported as an
 * appTrustJWTFail analytics event.
 */
package com.atlassian.mobilekit.apptrust.repository

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.apptrust.AppTrustEnvironment
import com.atlassian.mobilekit.apptrust.DeviceIntegrityResult
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.analytics.GASAppTrustEvents
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider
import com.atlassian.mobilekit.apptrust.result.AppTrustAPIError
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityFailureUnknown
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityNetworkError
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayServiceUnavailable
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayStoreOutdated
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayStoreUnavailable
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegritySuccess
import com.atlassian.mobilekit.apptrust.result.ChallengeFailure
import com.atlassian.mobilekit.apptrust.result.ChallengeSuccess
import com.atlassian.mobilekit.apptrust.result.IntegrityTokenValidationFailure
import com.atlassian.mobilekit.apptrust.result.IntegrityTokenValidationSuccess
import com.atlassian.mobilekit.apptrust.storage.AppTrustEntry
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.idcore.authentication.JwtInitializationException
import com.atlassian.mobilekit.idcore.authentication.JwtUtils
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.model.Result
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The dispatcherProvider is used only to run background token refreshes on its io dispatcher.
 */
internal class AppTrustRepository(
    private val context: Context,
    private val appTrustDataSource: AppTrustDataSource,
    private val integrityTokenProvider: IntegrityTokenProvider,
    private val appTrustStorage: AppTrustStorage,
    private val appTrustAnalytics: AppTrustAnalytics,
    private val googleApiAvailability: GoogleApiAvailability,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) {
    /**
     * Shared by makeChallengeRequest and getDeviceIntegrityResult, so only one challenge and
     * integrity round trip runs at a time. Mutex is not reentrant, so neither locked block may
     * call the other.
     */
    private val mutex = Mutex()

    /**
     * Clock used to measure how long a cached entry has left; tests can replace it.
     */
    @VisibleForTesting
    internal var currentTime: () -> Long = { System.currentTimeMillis() }

    /**
     * Evaluated once per saved token, giving an absolute expiry of save time plus 24 hours.
     */
    @VisibleForTesting
    internal var storageExpiryTime: () -> Long = { System.currentTimeMillis() + twentyFourHoursInMillis }

    /**
     * Get an AppTrust challenge response signedJWT
     */
    suspend fun getAppTrustToken(environment: AppTrustEnvironment, oauthClientId: String): Result<String> {
        appTrustAnalytics.trackPlatformEvent(GASAppTrustEvents.appTrustAPICheckStarted)
        // Yields the cached entry and the milliseconds left before its expiry, or null when there
        // is no entry, it fails to decode, or five minutes or less remain.
        val appTrustEntryAndTime = getAppTrustTokenFromCache(environment, oauthClientId)

        appTrustEntryAndTime?.let {
            // Example: a token saved at T expires at T+24h. Read at T+13h, 11h remain, so a
            // refresh starts in the background while the cached token is still returned. Read at
            // T+6h, 18h remain and no refresh starts.
            if (it.second <= twelveHoursInMillis) {
                makeChallengeRequestAsync(environment, oauthClientId)
            }
            appTrustAnalytics.trackPlatformEvent(GASAppTrustEvents.appTrustJWTSuccess, mapOf("fromCache" to true))
            return Result.Success(it.first.appTrustToken)
        }

        // With no usable cache entry, the caller waits for a full challenge and token exchange.
        return makeChallengeRequest(environment, oauthClientId)
    }

    /**
     * Get a device integrity from google services
     */
    suspend fun getDeviceIntegrityResult(): Result<DeviceIntegrityResult> {
        // Checked before taking the lock, so an unavailable device returns at once without any
        // network call.
        if (!isGooglePlayServicesAvailable()) {
            return Result.Error(AppTrustAPIError(AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE, GOOGLE_PLAY_SERVICES_UNAVAILABLE))
        }
        mutex.withLock {
            // Always uses PROD, since this method takes no environment argument.
            var challengeResponse = appTrustDataSource.getChallenge(AppTrustEnvironment.PROD)
            val nonce = when (challengeResponse) {
                is ChallengeFailure -> {
                    val thatError = challengeResponse.error
                    trackError(thatError.errorMessage, thatError.errorCode)
                    // Only this path sets includeCrumb; makeChallengeRequest returns the challenge
                    // error unchanged.
                    return Result.Error(thatError.copy(includeCrumb = true))
                }
                is ChallengeSuccess -> challengeResponse.nonce
            }

            // The integrity token is requested for the hashed nonce, while the server below
            // receives the raw nonce.
            val integrityTokenResult = getIntegrityToken(nonce)

            return when (integrityTokenResult) {
                is Result.Success -> {
                    val packageName = context.packageName
                    // The data source's result is returned as is and is not cached.
                    appTrustDataSource.validateDeviceIntegrity(packageName, nonce, integrityTokenResult.value)
                }
                is Result.Error -> integrityTokenResult
            }
        }
    }

    private fun isGooglePlayServicesAvailable(): Boolean {
        // Only ConnectionResult.SUCCESS counts as available; any other code is tracked as an error
        // and reported as unavailable.
        val isPlayServicesUnavailable = googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

        if (!isPlayServicesUnavailable) {
            trackError(GOOGLE_PLAY_SERVICES_UNAVAILABLE)
        }

        return isPlayServicesUnavailable
    }

    private fun getAppTrustTokenFromCache(
        appTrustEnv: AppTrustEnvironment,
        oauthClientId: String
    ): Pair<AppTrustEntry, Long>? {
        // The key is the client id followed by the environment name, matching the key used when
        // saving in getSignedJWT.
        val appTrustEntry = appTrustStorage.getAppTrustEntry("$oauthClientId${appTrustEnv.name}") ?: return null

        if (!validateToken(appTrustEntry.appTrustToken)) {
            trackError("AppTrustToken from Cache Invalid ${appTrustEntry.appTrustToken}")
            return null
        }

        // This is the time remaining until expiry, not the time elapsed since creation, and it is
        // negative once expired. Example: expiry at T+24h read at T+20h gives 4 hours.
        val timeSinceEntryCreated = appTrustEntry.storageExpiryTime - currentTime.invoke()

        // An entry with five minutes or less left is treated as missing, so callers fetch a fresh
        // token instead of one about to lapse.
        if (timeSinceEntryCreated > fiveMinutesInMillis) {
            return Pair(appTrustEntry, timeSinceEntryCreated)
        }
        return null
    }

    private fun makeChallengeRequestAsync(appTrustEnv: AppTrustEnvironment, oauthClientId: String) {
        appTrustAnalytics.trackPlatformEvent(GASAppTrustEvents.appTrustTokenRefreshStarted)
        // Launches in a new scope and does not wait. Its outcome reaches only storage and
        // analytics, so getAppTrustToken returns the cached token immediately.
        CoroutineScope(dispatcherProvider.io).launch {
            makeChallengeRequest(appTrustEnv, oauthClientId)
        }
    }

    private suspend fun makeChallengeRequest(appTrustEnv: AppTrustEnvironment, oauthClientId: String): Result<String> {
        if (!isGooglePlayServicesAvailable()) {
            return Result.Error(AppTrustAPIError(AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE, GOOGLE_PLAY_SERVICES_UNAVAILABLE))
        }
        mutex.withLock {
            // Checked again under the lock. If another caller saved a fresh token while this one
            // waited, more than 12 hours remain and that token is reused. Entries with 5 minutes
            // to 12 hours left fall through, which is how a background refresh actually replaces
            // them.
            val appTrustEntryAndTime = getAppTrustTokenFromCache(appTrustEnv, oauthClientId)
            if (appTrustEntryAndTime != null && appTrustEntryAndTime.second > twelveHoursInMillis) {
                appTrustAnalytics.trackPlatformEvent(GASAppTrustEvents.appTrustJWTSuccess, mapOf("fromCache" to true))
                return Result.Success(appTrustEntryAndTime.first.appTrustToken)
            }
            val challengeResponse = appTrustDataSource.getChallenge(appTrustEnv)
            val nonce = when (challengeResponse) {
                is ChallengeFailure -> {
                    val thatError = challengeResponse.error
                    trackError(thatError.errorMessage, thatError.errorCode)
                    return Result.Error(thatError)
                }
                is ChallengeSuccess -> challengeResponse.nonce
            }

            val integrityTokenResult = getIntegrityToken(nonce)

            // Only a successful integrity token continues to the exchange; any mapped error from
            // getIntegrityToken is returned directly.
            if (integrityTokenResult is Result.Success) {
                return getSignedJWT(nonce, integrityTokenResult.value, appTrustEnv, oauthClientId)
            }

            return integrityTokenResult
        }
    }

    private suspend fun getIntegrityToken(
        nonce: String
    ): Result<String> {
        // The Play Integrity request receives the SHA-256 hash of the nonce. Each failure subtype
        // maps to its own AppTrustAPIError type, and each one is tracked before being returned.
        return when (val response = integrityTokenProvider.getPlayIntegrityAPIToken(nonce.toSHA256Hash())) {
            is AppTrustPlayIntegritySuccess -> Result.Success(response.integrityToken)
            is AppTrustPlayIntegrityPlayServiceUnavailable -> {
                val error = response.errorMessage
                trackError(error)
                Result.Error(
                    AppTrustAPIError(
                        AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE,
                        error
                    )
                )
            }
            is AppTrustPlayIntegrityPlayStoreUnavailable -> {
                val error = response.errorMessage
                trackError(error)
                Result.Error(AppTrustAPIError(AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_NOT_FOUND, error))
            }
            is AppTrustPlayIntegrityPlayStoreOutdated -> {
                val error = response.errorMessage
                trackError(error)
                Result.Error(AppTrustAPIError(AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_OUTDATED, error))
            }
            is AppTrustPlayIntegrityNetworkError -> {
                val error = response.errorMessage
                trackError(error)
                Result.Error(AppTrustAPIError(AppTrustAPIError.Type.IO_ERROR, error))
            }
            is AppTrustPlayIntegrityFailureUnknown -> {
                val error = response.errorMessage
                trackError(error)
                Result.Error(AppTrustAPIError(AppTrustAPIError.Type.UNKNOWN_ERROR, error))
            }
        }
    }

    private suspend fun getSignedJWT(
        nonce: String,
        integrityToken: String,
        appTrustEnv: AppTrustEnvironment,
        oauthClientId: String
    ): Result<String> {
        val packageName = context.packageName

        // Exchanges the package name, raw nonce and integrity token for a signed JWT scoped to the
        // environment and OAuth client.
        return when (val response = appTrustDataSource.getAppTrustToken(packageName, nonce, integrityToken, appTrustEnv, oauthClientId)) {
            is IntegrityTokenValidationFailure -> {
                val thatError = response.error
                trackError(thatError.errorMessage, thatError.errorCode)
                Result.Error(thatError)
            }
            is IntegrityTokenValidationSuccess -> {
                val appTrustToken = response.signedJWT
                // The token is saved only if it decodes, so a malformed server response is never
                // cached and the next call retries.
                if (validateToken(appTrustToken)) {
                    // The expiry is fixed now, at save time, which drives the 5-minute and 12-hour
                    // thresholds on later reads.
                    val entry = AppTrustEntry(appTrustToken, storageExpiryTime.invoke())
                    appTrustStorage.saveAppTrustEntry("$oauthClientId${appTrustEnv.name}", entry)
                    appTrustAnalytics.trackPlatformEvent(GASAppTrustEvents.appTrustJWTSuccess, mapOf("fromCache" to false))
                    Result.Success(appTrustToken)
                } else {
                    trackError("AppTrustToken Invalid")
                    Result.Error(AppTrustAPIError(AppTrustAPIError.Type.UNKNOWN_ERROR, "AppTrustToken Invalid"))
                }
            }
        }
    }

    private fun validateToken(appTrustToken: String): Boolean {
        return try {
            // Counts as valid when JwtUtils builds without throwing and yields a non-null decoded
            // payload.
            JwtUtils(appTrustToken).decodedPayload != null
        } catch (jwtInitializationException: JwtInitializationException) {
            // Both decode exceptions are logged and reported as invalid rather than propagated to
            // the caller.
            Sawyer.unsafe.wtf(TAG, jwtInitializationException, "JWT validation failed")
            false
        } catch (unsupportedEncodingException: UnsupportedEncodingException) {
            Sawyer.unsafe.wtf(TAG, unsupportedEncodingException, "JWT validation failed")
            false
        }
    }

    private fun trackError(errorStr: String?, errorCode: Int? = null) {
        // Only non-null values are added, so an event may carry no error fields at all.
        val errorMap = mutableMapOf<String, Any>()
        errorStr?.let {
            errorMap["error_str"] = it
        }
        errorCode?.let {
            errorMap["error_code"] = it
        }
        appTrustAnalytics.trackPlatformEvent(GASAppTrustEvents.appTrustJWTFail, errorMap)
    }

    companion object {
        private const val TAG = "AppTrustRepository"
        private const val GOOGLE_PLAY_SERVICES_UNAVAILABLE = "GOOGLE_PLAY_SERVICES_UNAVAILABLE"

        /**
         * Sets the token lifetime at 24 hours, the background-refresh threshold at 12 hours
         * remaining, and the minimum usable remainder at 5 minutes.
         */
        private val twentyFourHoursInMillis = TimeUnit.HOURS.toMillis(24)
        private val twelveHoursInMillis = TimeUnit.HOURS.toMillis(12)
        private val fiveMinutesInMillis = TimeUnit.MINUTES.toMillis(5)
    }
}
