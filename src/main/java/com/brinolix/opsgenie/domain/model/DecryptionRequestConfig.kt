/*
 * Pairs a token with a proxy application URL, both required and non-null.
 */
package com.brinolix.opsgenie.domain.model

data class DecryptionRequestConfig(
    val token: String,
    val proxyApplicationUrl: String
)
