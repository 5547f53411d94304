/*
 * Parses and validates an invitation deep link, exposing its continue URL and signature. The
 * constructor throws AuthInviteException at the first failed check, so any instance has a
 * non-empty signature and an https continue URL with a host. matchesAuthInvite tests only the
 * path, so a link can match and still fail construction.
 */
package com.atlassian.mobilekit.module.authentication.signup

import android.net.Uri
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.net.MalformedURLException
import java.net.URL

/**
 * Invitation deep link.
 * Expected deep link: `{Authority}/signup/invite/...?token=xxxxx&continue=https://xxxxx`
 * legacy deep link: `{Authority}/signup/invite/...?signature=xxxxx&continue=https://xxxxx`
 */
data class AuthInvitation(val url: URL, val email: String? = null) {

    /**
     * Set in init from the continue query parameter; as a body property it is not part of the data
     * class equality, which uses only url and email.
     */
    val continueURL: URL
    val signature: String

    init {
        val path = url.path
        val uri = Uri.parse(url.toString())

        // uses the signature query parameter, or the token one when the signature is missing
        val signatureQueryParam = uri.getQueryParameter(SIGNATURE_KEY) ?: uri.getQueryParameter(TOKEN_KEY)

        // This runs before the path check, so a malformed continue value reports the continue
        // error even when the path is also wrong.
        this.continueURL = try {
            URL(uri.getQueryParameter(CONTINUE_URL_KEY))
        } catch (e: MalformedURLException) {
            Sawyer.unsafe.e(TAG, "Invalid Query Parameters: Continue URL invalid")
            throw AuthInviteException("Invalid URL in the continue param")
        }

        val pathHierarchy = path!!.startsWith(INVITE_PATH_SEGMENTS) && !path.endsWith(INVITE_PATH_SEGMENTS)
        if (!pathHierarchy) {
            throw AuthInviteException("Invalid path")
        }

        val hasValidContinueURL = !(continueURL.host.isNullOrEmpty()) && continueURL.protocol == "https"
        if (!hasValidContinueURL || signatureQueryParam.isNullOrEmpty()) {
            throw AuthInviteException("Invalid parameters")
        }
        this.signature = signatureQueryParam
    }

    companion object {
        private const val TAG = "AuthInvitation"
        const val SIGNATURE_KEY = "signature"
        const val TOKEN_KEY = "token"
        const val CONTINUE_URL_KEY = "continue"
        private const val INVITE_PATH_SEGMENTS = "/signup/invite/"

        @JvmStatic
        fun matchesAuthInvite(urlString: String): Boolean {
            var result = false
            val url = try {
                URL(urlString)
            } catch (ignore: Exception) {
                // a string that is not a valid URL is not an invitation link
                return result
            }
            url.protocol?.let {
                // For example /signup/invite/abc matches, while /signup/invite/ alone or
                // /signup/other does not.
                result = url.path.startsWith(INVITE_PATH_SEGMENTS) && !url.path.endsWith(INVITE_PATH_SEGMENTS)
            }
            return result
        }
    }
}
