/*
 * Gson serializes this into the JSON body of the device integrity assertion.
 */
package com.atlassian.mobilekit.apptrust.network.request

data class DeviceIntegrityValidationRequest(
    val integrityToken: String,
    val packageName: String,
    val challenge: String,
    val deviceDetails: DeviceInfo,
)
