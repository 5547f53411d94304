/*
 * Receives BiometricPrompt outcomes for one local auth request and turns them into result codes
 * offered to a LocalAuthMessenger, logging each one with the current request id. Errors other than
 * cancellation also send an analytics event. A plain failed attempt only logs, because the prompt
 * keeps running. The analytics field is injected in init, so the dependency container must be
 * ready before construction.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.ERROR_CANCELED
import androidx.biometric.BiometricPrompt.ERROR_LOCKOUT
import androidx.biometric.BiometricPrompt.ERROR_NEGATIVE_BUTTON
import androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.localauth.analytics.GASLocalAuthEvent
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import javax.inject.Inject

class LocalAuthCallback(
    requestId: String,
    private val messenger: LocalAuthMessenger,
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Changes only through restartIfPossible, so log lines carry the latest request id.
     */
    internal var requestId: String = requestId
        private set

    private var isDestroyed = false

    @Inject
    internal lateinit var analytics: LocalAuthAnalytics

    init {
        // Fills analytics; reading the lateinit field before this runs would throw.
        LocalAuthDependencyContainer.component.inject(this)
    }

    override fun onAuthenticationError(
        errorCode: Int,
        errorInfo: CharSequence,
    ) {
        super.onAuthenticationError(errorCode, errorInfo)
        Sawyer.unsafe.d(TAG, "$requestId AuthenticationError $errorCode , $errorInfo")

        when (errorCode) {
            // These three cancel codes report RESULT_CANCELED and send no analytics event.
            ERROR_CANCELED,
            ERROR_USER_CANCELED,
            ERROR_NEGATIVE_BUTTON,
            -> messenger.offerResult(RESULT_CANCELED)
            ERROR_LOCKOUT -> {
                messenger.offerResult(2010)
                sendLocalAuthFailedEvent(errorCode, errorInfo)
            }
            else -> {
                messenger.offerResult(2002)
                sendLocalAuthFailedEvent(errorCode, errorInfo)
            }
        }
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        Sawyer.unsafe.d(TAG, "$requestId onAuthenticationFailed")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        Sawyer.safe.d(TAG, "$requestId onAuthenticationSucceeded")
        messenger.offerResult(RESULT_OK)
    }

    fun destroy() {
        // The guard makes destroy idempotent: the messenger is destroyed at most once, however
        // often this is called.
        if (!isDestroyed) {
            messenger.destroy()
        }
        isDestroyed = true
    }

    fun restartIfPossible(newRequestId: String) {
        // After destroy, restart requests are ignored and requestId keeps its last value.
        if (isDestroyed.not()) {
            requestId = newRequestId
            messenger.restartIfPossible(newRequestId)
        }
    }

    private fun sendLocalAuthFailedEvent(errorCode: Int, errorInfo: CharSequence) {
        // The map holds error_code and error_str, the latter being the raw CharSequence from the
        // prompt.
        val props = mapOf<String, Any>(
            "error_code" to errorCode,
        ) + ("error_str" to errorInfo)

        analytics.trackEvent(GASLocalAuthEvent.localAuthError, props)
    }

    companion object {
        const val TAG = "LocalAuthCallback"
    }
}
