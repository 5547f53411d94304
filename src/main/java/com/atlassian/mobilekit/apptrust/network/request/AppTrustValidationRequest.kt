/*
 * Gson serializes this into the JSON body of the app assertion request.
 */
package com.atlassian.mobilekit.apptrust.network.request

data class AppTrustValidationRequest(
    val packageName: String,
    val challenge: String,
    val integrityToken: String,
    val oauthClientId: String,
    val deviceDetails: DeviceInfo,
)
