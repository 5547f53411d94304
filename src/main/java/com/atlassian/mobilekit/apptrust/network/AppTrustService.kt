/*
 * Forwards each call unchanged to the injected Retrofit API and returns the raw Response, so
 * callers must check the status code and body themselves. It covers three calls: the challenge
 * fetch, the app token assertion and the device integrity assertion.
 */
package com.atlassian.mobilekit.apptrust.network

import com.atlassian.mobilekit.apptrust.network.request.AppTrustValidationRequest
import com.atlassian.mobilekit.apptrust.network.request.DeviceIntegrityValidationRequest
import com.atlassian.mobilekit.apptrust.network.response.AppTrustChallengeResponse
import com.atlassian.mobilekit.apptrust.network.response.AppTrustTokenResponse
import retrofit2.Response

class AppTrustService(
    private val appTrustServiceApi: AppTrustServiceApi
) {

    internal suspend fun getChallenge(): Response<AppTrustChallengeResponse> =
       appTrustServiceApi.getChallenge()

    internal suspend fun getAppTrustToken(request: AppTrustValidationRequest): Response<AppTrustTokenResponse> =
       appTrustServiceApi.getAppTrustToken(request)

    /**
     * The body type is Void?, so this result carries only status and headers and never a parsed
     * payload.
     */
    internal suspend fun getDeviceIntegrity(request: DeviceIntegrityValidationRequest): Response<Void?> =
        appTrustServiceApi.validateDeviceIntegrity(request)
}
