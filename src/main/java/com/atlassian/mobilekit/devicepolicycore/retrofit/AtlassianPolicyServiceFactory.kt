/*
 * Builds an AtlassianPolicyService for a given base URL and header source. The injected creator
 * constructs the Retrofit API, and this class wraps the result. Request and response logging stays
 * off unless the caller asks for it.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.restkit.HeadersProvider

class AtlassianPolicyServiceFactory(
    private val retrofitCreator: DevicePolicyCoreRetrofitCreator
) {
    fun createService(
        headersProvider: HeadersProvider,
        baseUrl: String,
        enableLogging: Boolean = false
    ): AtlassianPolicyService {
        val api = createRetrofitBuilder(enableLogging, headersProvider, baseUrl)
        return AtlassianPolicyService(api)
    }

    private fun createRetrofitBuilder(
        enableLogging: Boolean,
        headersProvider: HeadersProvider,
        baseUrl: String
    ): AtlassianPolicyApi {
        return retrofitCreator.create(enableLogging, headersProvider, baseUrl)
    }
}
