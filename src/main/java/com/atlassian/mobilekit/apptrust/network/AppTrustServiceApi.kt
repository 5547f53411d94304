/*
 * Declares three POST endpoints; Retrofit generates the implementation. The suspend functions
 * return a Response instead of throwing on a non-2xx status.
 */
package com.atlassian.mobilekit.apptrust.network

import com.atlassian.mobilekit.apptrust.network.request.AppTrustValidationRequest
import com.atlassian.mobilekit.apptrust.network.request.DeviceIntegrityValidationRequest
import com.atlassian.mobilekit.apptrust.network.response.AppTrustChallengeResponse
import com.atlassian.mobilekit.apptrust.network.response.AppTrustTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AppTrustServiceApi {
    /**
     * The leading slash makes each path resolve from the host root, so any path part of baseUrl is
     * dropped. This call sends no body.
     */
    @POST("/id-mobile/challenge")
    suspend fun getChallenge(): Response<AppTrustChallengeResponse>
    
    @POST("/id-mobile/playintegrity/app/assert")
    suspend fun getAppTrustToken(
        @Body request: AppTrustValidationRequest,
    ): Response<AppTrustTokenResponse>

    /**
     * Gson serializes the request into the JSON body.
     */
    @POST("/id-mobile/playintegrity/device/assert")
    suspend fun validateDeviceIntegrity(
        @Body request: DeviceIntegrityValidationRequest
    ): Response<Void?>
}
