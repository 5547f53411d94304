/*
 * Validates an email verification deep link under either /verify-email/ or /signup/welcome/ and
 * exposes its token. The constructor throws AuthVerifyEmailException for a bad path or an empty
 * token, while a MalformedURLException escapes directly when a continue parameter is present but
 * unparseable. matchesAuthVerifyEmail checks only the two path forms.
 */
package com.atlassian.mobilekit.module.authentication.signup

import android.net.Uri
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.net.MalformedURLException
import java.net.URL

/**
 * Email verification deep link.
 * Accepted deep links: `{Authority}/verify-email/...?token=xxxxx&continue=ENDURL`
 * and `{Authority}/signup/welcome/...?token=xxxxx`, the legacy `signature` parameter is also accepted
 */
data class AuthVerifyEmail @Throws(AuthVerifyEmailException::class, MalformedURLException::class) constructor(val url: URL) {
    /**
     * Null when the link carries no continue parameter, which is optional here, unlike in
     * invitation links.
     */
    private val continueURL: URL?
    val token: String

    init {
        val path = url.path
        val uri = Uri.parse(url.toString())

        // uses the token query parameter, or the legacy signature one when the token is missing
        val tokenQueryParam = uri.getQueryParameter(TOKEN_KEY) ?: uri.getQueryParameter(SIGNATURE_KEY)
        val continueURLQueryParam = uri.getQueryParameter(CONTINUE_URL_KEY)

        // Parsed before any validation, so a malformed continue value surfaces as
        // MalformedURLException rather than this class's own exception, even on an invalid path.
        this.continueURL = if (continueURLQueryParam != null) URL(continueURLQueryParam) else null

        // Either path form is enough; for example /signup/welcome/abc passes while /verify-email/
        // alone does not.
        if (!isVerifyEmailPath(path!!) && !isSignUpWelcomePath(path)) {
            throw AuthVerifyEmailException("Invalid path")
        }

        if (tokenQueryParam.isNullOrEmpty()) {
            throw AuthVerifyEmailException("Invalid parameters")
        }
        this.token = tokenQueryParam
    }

    companion object {
        private const val TAG = "AuthVerifyEmail"
        const val SIGNATURE_KEY = "signature"
        const val TOKEN_KEY = "token"
        const val CONTINUE_URL_KEY = "continue"
        private const val VERIFY_EMAIL_PATH_SEGMENTS = "/verify-email/"
        private const val VERIFY_EMAIL_WELCOME_PATH_SEGMENTS = "/signup/welcome/"

        private fun isVerifyEmailPath(path: String): Boolean =
            path.startsWith(VERIFY_EMAIL_PATH_SEGMENTS) && !path.endsWith(VERIFY_EMAIL_PATH_SEGMENTS)

        private fun isSignUpWelcomePath(path: String): Boolean =
            path.startsWith(VERIFY_EMAIL_WELCOME_PATH_SEGMENTS) && !path.endsWith(
                VERIFY_EMAIL_WELCOME_PATH_SEGMENTS
            )

        @JvmStatic
        fun matchesAuthVerifyEmail(urlString: String): Boolean {
            var result = false
            val url = try {
                URL(urlString)
            } catch (e: Exception) {
                // An unparseable string is logged at debug level and treated as no match.
                Sawyer.unsafe.d(TAG, "Exception in url during auth verification email", e)
                return false
            }
            url.protocol?.let {
                result = isVerifyEmailPath(url.path) || isSignUpWelcomePath(url.path)
            }
            return result
        }
    }
}
