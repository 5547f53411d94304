/*
 * Pairs an authentication code with a customer base URL.
 */
package com.brinolix.opsgenie.domain.model

data class AuthenticationCodeInfo(
    val code: String,
    val customerBaseUrl: String
)
