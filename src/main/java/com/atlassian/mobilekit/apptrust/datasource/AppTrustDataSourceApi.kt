/*
 * Declares the suspend contract for the app trust backend: exchanging a Play Integrity token for
 * an app trust token, validating device integrity, and fetching a challenge. Both
 * environment-based calls default enableLogging to false, so callers may omit it.
 */
package com.atlassian.mobilekit.apptrust.datasource

import com.atlassian.mobilekit.apptrust.AppTrustEnvironment
import com.atlassian.mobilekit.apptrust.DeviceIntegrityResult
import com.atlassian.mobilekit.apptrust.result.AppTrustChallengeResult
import com.atlassian.mobilekit.apptrust.result.AppTrustTokenValidationResult
import com.atlassian.mobilekit.model.Result

interface AppTrustDataSourceApi {
    suspend fun getAppTrustToken(packageName: String, nonce: String, integrityToken: String, environment: AppTrustEnvironment, oauthClientId: String, enableLogging: Boolean = false): AppTrustTokenValidationResult
    suspend fun validateDeviceIntegrity(packageName: String, nonce: String, integrityToken: String): Result<DeviceIntegrityResult>
    suspend fun getChallenge(environment: AppTrustEnvironment, enableLogging: Boolean = false): AppTrustChallengeResult
}
