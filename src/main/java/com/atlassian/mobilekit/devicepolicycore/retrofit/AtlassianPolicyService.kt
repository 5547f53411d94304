/*
 * Thin wrapper that passes policy fetches to the Retrofit interface unchanged. Because
 * fetchPolicies is internal, only code in this module can call it.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import retrofit2.Response

class AtlassianPolicyService(private val atlassianPolicyApi: AtlassianPolicyApi) {
    internal suspend fun fetchPolicies(request: MAMPolicyRequest): Response<AtlassianPolicyResponse> {
        return atlassianPolicyApi.fetchAtlassianPolicies(request)
    }
}
