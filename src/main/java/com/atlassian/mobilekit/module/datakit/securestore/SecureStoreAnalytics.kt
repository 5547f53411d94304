/*
 * Turns encrypt and decrypt outcome events into operational analytics records under the
 * secureStore subject. log dispatches on the sealed Event type. Successes go to logSuccessEvent,
 * which records only a success result attribute. Failures go to logErrorEvent, which also maps the
 * error's concrete type to a short name and records its cause as text. Both paths take an
 * operational context from the injected provider, set the action and subject, attach the
 * attributes and call log last.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.security.CipherWrongStateError
import com.atlassian.mobilekit.module.datakit.security.IOError
import com.atlassian.mobilekit.module.datakit.security.KeyExceptionError
import com.atlassian.mobilekit.module.datakit.security.SecurityExceptionError

class SecureStoreAnalytics (private var context: AnalyticsContextProvider) {
    companion object {
        const val subject = "secureStore"
        const val error = "Error"

        const val errorIOError = "IOError"
        const val errorCipherWrongStateError = "CipherWrongStateError"
        const val errorKeyExceptionError = "KeyExceptionError"
        const val errorSecurityExceptionError = "SecurityExceptionError"
        const val encryptAction = "encrypted"
        const val decryptAction = "decrypted"
        const val resultSuccess = "success"
        const val resultFailure = "failure"
        const val resultAttribute = "result"
        const val errorNameAttribute = "error"
        const val errorCauseAttribute = "cause"
    }

    /**
     * The when covers every Event subtype, so a new subtype needs a branch here; encryption events
     * use the encrypted action and decryption events the decrypted action.
     */
    fun log(event: Event) {
        when (event) {
            is Event.EncryptError -> logErrorEvent(
                encryptAction,
                event.result
            )
            is Event.DecryptError -> logErrorEvent(
                decryptAction,
                event.result
            )
            is Event.EncryptSuccess -> logSuccessEvent(
                encryptAction
            )
            is Event.DecryptSuccess -> logSuccessEvent(
                decryptAction
            )
        }
    }

    private fun logSuccessEvent(action: String) {
        context.operationalContext()
            .action(action, subject)
            .setAttributes(
                mapOf(
                    resultAttribute to resultSuccess
                )
            )
            .log()
    }

    private fun logErrorEvent(action: String, result: Result.Error ) {
        // Falls back to the generic companion `error` name for unknown error types
        val error = when (result) {
            is SecurityExceptionError -> errorSecurityExceptionError
            is KeyExceptionError -> errorKeyExceptionError
            is CipherWrongStateError -> errorCipherWrongStateError
            is IOError -> errorIOError
            else -> error
        }
        // For example, a failed decrypt with an IOError yields action decrypted with result
        // failure, error IOError and the cause's toString text.
        context.operationalContext()
            .action(action, subject)
            .setAttributes(
                mapOf(
                    resultAttribute to resultFailure,
                    errorNameAttribute to error,
                    errorCauseAttribute to result.cause.toString()
                )
            ).log()
    }
}
