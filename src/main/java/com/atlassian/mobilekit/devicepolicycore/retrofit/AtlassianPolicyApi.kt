/*
 * Declares one suspending Retrofit call that posts a policy request and returns the raw HTTP
 * Response, so callers can inspect the status.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AtlassianPolicyApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL.
     */
    @POST("/get-mam-policies")
    suspend fun fetchAtlassianPolicies(@Body request: MAMPolicyRequest): Response<AtlassianPolicyResponse>
}
