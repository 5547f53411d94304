/*
 * Supplies auth headers for one account by blocking until getFreshTokenIfRequired returns the
 * account, then reading the headers from its token.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.restkit.HeadersProvider
import java.io.IOException

internal class DevicePolicyHeadersProvider(private val authApi: AuthApi, private val accountId: String) :
    HeadersProvider {

    companion object {
        private const val TAG = "DevicePolicyHeadersProvider"
    }

    override fun getHeaders(): Map<String, String> {
        val account = authApi.getFreshTokenIfRequired(accountId, TAG).toBlocking().value()
        val headers = account?.authToken?.authenticationHeaders
        // A null account, a null token or an empty map all throw IOException, with the size shown
        // as null or 0.
        if (headers.isNullOrEmpty()) {
            throw IOException("Auth headers map size is: ${headers?.size}")
        }
        return headers
    }
}
