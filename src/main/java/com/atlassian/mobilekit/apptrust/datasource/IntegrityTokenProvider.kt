/*
 * Requests a Play Integrity token for a hashed nonce and turns the outcome into an
 * AppTrustPlayIntegrityResult. getPlayIntegrityAPIToken awaits the IntegrityManager task and
 * reports success to analytics. Any exception is tracked as a failure event, logged, and passed to
 * handlePlayIntegrityApiErrors, which picks a result subtype. Callers never receive the exception,
 * only a result value.
 */
package com.atlassian.mobilekit.apptrust.datasource

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.analytics.GASAppTrustEvents
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityFailureUnknown
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityNetworkError
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayServiceUnavailable
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayStoreOutdated
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayStoreUnavailable
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityResult
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegritySuccess
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.tasks.await

internal class IntegrityTokenProvider(
    private val integrityManager: IntegrityManager,
    private val appTrustAnalytics: AppTrustAnalytics
) {
    /**
     * The hashed nonce is passed unchanged as the request nonce. It is also appended to every
     * failure message, which ties each failure to the nonce that produced it.
     */
    internal suspend fun getPlayIntegrityAPIToken(hashedNonce: String): AppTrustPlayIntegrityResult {
        return try {
            val request: IntegrityTokenRequest = IntegrityTokenRequest.builder()
                .setNonce(hashedNonce)
                .build()

            // await suspends until the Play task completes, and a failed task surfaces here as an
            // exception. As a result, the success event and the success result below are reached
            // only once a token has come back.
            val response = integrityManager.requestIntegrityToken(request).await()

            appTrustAnalytics.trackPlatformEvent(GASAppTrustEvents.playIntegrityAPISuccess)
            AppTrustPlayIntegritySuccess(response.token())
        } catch (e: Exception) {
            // The failure event and the log are emitted before classification, so every caught
            // exception is counted once, whichever result type follows.
            trackError(e.message)
            Sawyer.unsafe.e("AppTrust", "AppTrustException: $e")
            handlePlayIntegrityApiErrors(hashedNonce, e)
        }
    }

    private fun handlePlayIntegrityApiErrors(
        hashedNonce: String,
        e: Exception
    ): AppTrustPlayIntegrityResult {
        // Only IntegrityServiceException carries an errorCode. Each of the four listed codes gets
        // its own result type, and any other code becomes FailureUnknown. For example, code -3
        // yields AppTrustPlayIntegrityNetworkError, whose message starts with "-3 " followed by
        // the exception message and the nonce suffix.
        return if (e is IntegrityServiceException) {
            val errorStr = "${e.errorCode} ${e.message}, hashed nonce is: $hashedNonce"
            when (e.errorCode) {
                -2 -> AppTrustPlayIntegrityPlayStoreUnavailable(errorStr)
                -3 -> AppTrustPlayIntegrityNetworkError(errorStr)
                -6 -> AppTrustPlayIntegrityPlayServiceUnavailable(errorStr)
                -9 -> AppTrustPlayIntegrityPlayStoreOutdated(errorStr)
                else -> AppTrustPlayIntegrityFailureUnknown(errorStr)
            }
        } else {
            // When a non-service exception has a null message, the fixed fallback text is used, so
            // the result message is never only the nonce suffix.
            val errorStr = e.message ?: "Integrity token unknown failure"
            AppTrustPlayIntegrityFailureUnknown("$errorStr, hashed nonce is: $hashedNonce")
        }
    }

    /**
     * When the message is null, the map stays empty and the fail event is still sent, only without
     * the error_str attribute.
     */
    private fun trackError(errorStr: String?) {
        val attributes: MutableMap<String, String> = mutableMapOf()
        errorStr?.let {
            attributes["error_str"] = it
        }
        appTrustAnalytics.trackPlatformEvent(GASAppTrustEvents.playIntegrityAPIFail, attributes)
    }
}
