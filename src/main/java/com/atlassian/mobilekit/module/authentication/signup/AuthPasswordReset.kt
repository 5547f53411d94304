/*
 * Validates a password reset deep link. The constructor throws AuthPasswordResetException unless
 * the path has something after /login/changepassword/ and a token or signature parameter is
 * non-empty; no field is kept besides url. matchesAuthPasswordReset applies only the path rule, so
 * it can accept a link the constructor later rejects.
 */
package com.atlassian.mobilekit.module.authentication.signup

import android.net.Uri
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.net.URL

/**
 * Password reset deep link.
 * Expected deep link: `{Authority}/login/changepassword/...?token=xxxxx`, the legacy `signature` parameter is also accepted
 */
data class AuthPasswordReset @Throws(AuthPasswordResetException::class) constructor(val url: URL) {

    init {
        val path = url.path
        val uri = Uri.parse(url.toString())

        // uses the token query parameter, or the legacy signature one when the token is missing
        val signatureQueryParam = uri.getQueryParameter(TOKEN_KEY) ?: uri.getQueryParameter(SIGNATURE_KEY)

        // The path is checked before the parameter, so a link failing both reports Invalid path.
        if (!isPasswordResetPath(path!!)) {
            throw AuthPasswordResetException("Invalid path")
        }

        if (signatureQueryParam.isNullOrEmpty()) {
            throw AuthPasswordResetException("Invalid parameters")
        }
    }

    companion object {
        private const val TAG = "AuthPasswordReset"
        const val SIGNATURE_KEY = "signature"
        const val TOKEN_KEY = "token"
        private const val PASSWORD_RESET_PATH_SEGMENTS = "/login/changepassword/"

        /**
         * For example /login/changepassword/abc passes, while /login/changepassword/ alone fails.
         */
        private fun isPasswordResetPath(path: String): Boolean =
            path.startsWith(PASSWORD_RESET_PATH_SEGMENTS) && !path.endsWith(PASSWORD_RESET_PATH_SEGMENTS)

        @JvmStatic
        fun matchesAuthPasswordReset(urlString: String): Boolean {
            var result = false
            val url = try {
                URL(urlString)
            } catch (e: Exception) {
                // An unparseable string is logged at debug level and treated as no match.
                Sawyer.unsafe.d(TAG, "Exception in url during password reset", e)
                return false
            }
            url.protocol?.let {
                result = isPasswordResetPath(url.path)
            }
            return result
        }
    }
}
