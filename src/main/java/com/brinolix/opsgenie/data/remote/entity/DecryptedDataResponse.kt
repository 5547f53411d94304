/*
 * Holds the alert as a flat map from string keys to string values.
 */
package com.brinolix.opsgenie.data.remote.entity

data class DecryptedDataResponse(
    val alert: Map<String, String>,
)
