/*
 * Validates the deep link sent when a site is ready and extracts its user ID, throwing
 * AuthSiteReadyLinkException when the path or user parameter is wrong. getExpectedSiteCreatedUrl
 * builds a link that passes the same path test used by the constructor and matchesSiteCreation.
 */
package com.atlassian.mobilekit.module.authentication.signup

import android.net.Uri
import java.net.URL

/**
 * Deep link sent when a site is ready.
 * Expected deep link: `{Authority}/_edge/product-links/{productName}?user=xxxxx`
 */
data class AuthSiteReadyLink @Throws(AuthSiteReadyLinkException::class) constructor(val url: URL) {

    val userId: String

    init {
        val uri = Uri.parse(url.toString())
        val user = uri.getQueryParameter(USER_KEY)
        if (!isPathValid(url)) {
            throw AuthSiteReadyLinkException("Invalid parameters")
        }
        if (user.isNullOrEmpty()) {
            throw AuthSiteReadyLinkException("Invalid User ID")
        }

        userId = user
    }

    companion object {
        private const val USER_KEY = "user"
        private const val PRODUCT_LINKS_PATH = "_edge/product-links/"

        /**
         * Uses contains rather than a prefix test, so the segment may sit anywhere in the path,
         * but a product name must follow it.
         */
        private fun isPathValid(url: URL): Boolean {
            val path = url.path
            return path.contains(PRODUCT_LINKS_PATH) && !path.endsWith(PRODUCT_LINKS_PATH)
        }

        @JvmStatic
        fun matchesSiteCreation(urlString: String): Boolean {
            var result = false
            val url = try {
                URL(urlString)
            } catch (ignore: Exception) {
                return result
            }
            if (url.protocol != null && isPathValid(url)) {
                result = true
            }
            return result
        }

        fun getExpectedSiteCreatedUrl(authority: String, productName: String, accountRemoteId: String): String =
            Uri.Builder()
                .scheme("https")
                .encodedAuthority(authority)
                .appendEncodedPath(PRODUCT_LINKS_PATH + productName)
                .appendQueryParameter(USER_KEY, accountRemoteId)
                .build()
                .toString()
    }
}
